/*
 * Converts the JSON of the GIF listing query's response into the GetGIFListingQuery model classes
 * and back, using Apollo's streaming JsonReader and JsonWriter. Each nested JSON object has its
 * own adapter. Data holds GetAssetListing, which holds a list of Edge, and each Edge holds a Node.
 * A Node carries an OnAsset when its __typename matches the asset type, and OnAsset holds
 * Dimensions and a list of Tag. Reading descends through these adapters in that order, each
 * consuming one JSON object, and writing mirrors it. The adapters keep no state between calls; all
 * context comes in through customScalarAdapters.
 */
package com.brisadex.myboss.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.brisadex.myboss.GetGIFListingQuery

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "UNUSED_PARAMETER",
  "UNUSED_VARIABLE",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "RemoveEmptyBlocks"
)
object GetGIFListingQuery_ResponseAdapter {
  object Data : Adapter<GetGIFListingQuery.Data> {
    /**
     * Position in this list is the index selectName returns, so the when branches below must keep
     * the same order as these names.
     */
    val RESPONSE_NAMES: List<String> = listOf("getAssetListing")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGIFListingQuery.Data {
      var getAssetListing: GetGIFListingQuery.GetAssetListing? = null

      // Fields may arrive in any order. The loop assigns whichever listed name comes next and
      // stops when selectName returns an index outside the list, so a field that never appears
      // stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> getAssetListing = GetAssetListing.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Data is built even when getAssetListing was absent, so an empty response object reads as
      // Data(getAssetListing = null).
      return GetGIFListingQuery.Data(
        getAssetListing = getAssetListing
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetGIFListingQuery.Data
    ) {
      // Every field is written, including nulls, so the output always has the key even when
      // fromJson found it missing.
      writer.name("getAssetListing")
      GetAssetListing.obj().nullable().toJson(writer, customScalarAdapters, value.getAssetListing)
    }
  }

  object Dimensions : Adapter<GetGIFListingQuery.Dimensions> {
    val RESPONSE_NAMES: List<String> = listOf("width", "height")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGIFListingQuery.Dimensions {
      var width: Int? = null
      var height: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or JSON null width leaves width null; for example, {"height": 200} reads as
          // Dimensions(width = null, height = 200).
          0 -> width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }

      return GetGIFListingQuery.Dimensions(
        width = width,
        height = height
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetGIFListingQuery.Dimensions
    ) {
      writer.name("width")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)

      writer.name("height")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
    }
  }

  object Edge : Adapter<GetGIFListingQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGIFListingQuery.Edge {
      var node: GetGIFListingQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // buffered, so Node can rewind the reader for its fragment
          0 -> node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }

      return GetGIFListingQuery.Edge(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetGIFListingQuery.Edge
    ) {
      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object GetAssetListing : Adapter<GetGIFListingQuery.GetAssetListing> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGIFListingQuery.GetAssetListing {
      var edges: List<GetGIFListingQuery.Edge?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and each element may be null. [null, {"node": ...}] yields a two-element
          // list whose first entry is null, while an absent edges key yields a null list.
          0 -> edges = Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }

      return GetGIFListingQuery.GetAssetListing(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetGIFListingQuery.GetAssetListing
    ) {
      writer.name("edges")
      Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Reads a node in two passes over the same buffered object: first only __typename, then, for the
   * asset type, again from the start for the fragment fields.
   */
  object Node : Adapter<GetGIFListingQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGIFListingQuery.Node {
      var __typename: String? = null
      var onAsset: GetGIFListingQuery.OnAsset? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->  __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }

      // A node object with no __typename key cannot be matched to a fragment, so parsing fails
      // here instead of returning a node with a null type.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // Checks __typename against the set holding asset. {"__typename":"asset","id":"7"} produces
      // an onAsset with id "7", while any other type name leaves onAsset null.
      if (possibleTypes("asset").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Returns the reader to the start of this object, which works only because Edge opened it
        // with obj(true). Without the rewind, OnAsset would start at the end of the object already
        // consumed and find no fields.
        reader.rewind()
        onAsset = OnAsset.fromJson(reader, customScalarAdapters)
      }

      return GetGIFListingQuery.Node(
        __typename = __typename,
        onAsset = onAsset
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetGIFListingQuery.Node
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields go into the same JSON object right after __typename, with no key of their
      // own, so onAsset is flattened back into the node as the response had it.
      if (value.onAsset != null) {
        OnAsset.toJson(writer, customScalarAdapters, value.onAsset)
      }
    }
  }

  object OnAsset : Adapter<GetGIFListingQuery.OnAsset> {
    /**
     * __typename is not listed, so on the rewound pass selectName skips it and reads only these
     * five fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "mimetype", "fullpath", "dimensions", "tags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGIFListingQuery.OnAsset {
      var id: String? = null
      var mimetype: String? = null
      var fullpath: String? = null
      var dimensions: GetGIFListingQuery.Dimensions? = null
      var tags: List<GetGIFListingQuery.Tag?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> mimetype = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> fullpath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A null dimensions object stays null rather than becoming a Dimensions with null
          // fields.
          3 -> dimensions = Dimensions.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> tags = Tag.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }

      return GetGIFListingQuery.OnAsset(
        id = id,
        mimetype = mimetype,
        fullpath = fullpath,
        dimensions = dimensions,
        tags = tags
      )
    }

    /**
     * Writes the five fields without opening an object; the surrounding Node object, opened by
     * Edge's obj wrapper, supplies the braces.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetGIFListingQuery.OnAsset
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("mimetype")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mimetype)

      writer.name("fullpath")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullpath)

      writer.name("dimensions")
      Dimensions.obj().nullable().toJson(writer, customScalarAdapters, value.dimensions)

      writer.name("tags")
      // Uses the same null rules as reading: a null tags list is written as null, and each null
      // tag as a null element.
      Tag.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.tags)
    }
  }

  object Tag : Adapter<GetGIFListingQuery.Tag> {
    val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGIFListingQuery.Tag {
      var name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A tag whose name is missing or null still becomes a Tag object, with name null.
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }

      return GetGIFListingQuery.Tag(
        name = name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetGIFListingQuery.Tag
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
