/*
 * Converts between the JSON response of GetSocialWallDetailQuery and its Kotlin model classes,
 * with one Adapter object for each nested type. Parsing starts at Data, which passes
 * getArticleListing to GetArticleListing. From there edges go to Edge, node to Node, gallery_items
 * to Gallery_item, and each item's element and metadata to Element and Metadatum. Element may
 * rewind and pass the same object to OnAsset, which uses Dimensions. Each fromJson collects fields
 * into local nullables in whatever order the JSON gives them and builds the model when the object
 * ends, and each toJson writes the fields back in a fixed order.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier")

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
import com.brisadex.myboss.GetSocialWallDetailQuery

object GetSocialWallDetailQuery_ResponseAdapter {
  object Metadatum : Adapter<GetSocialWallDetailQuery.Metadatum> {
    /**
     * The index of a name in this list is what selectName returns, so the when branches below must
     * keep the same order. Adding a field means appending a name here and a matching branch.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSocialWallDetailQuery.Metadatum {
      // A field stays null when its key is missing from the JSON, so a missing key and an explicit
      // JSON null give the same model.
      var name: String? = null
      var value: String? = null

      while (true) {
        // Each call reports which listed name comes next. Any result other than 0 or 1 ends the
        // loop, and this is how the end of the object is detected.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetSocialWallDetailQuery.Metadatum(
        name = name,
        value = value
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSocialWallDetailQuery.Metadatum) {
      // Every field is written whether it is null or not, so a null property comes out as an
      // explicit JSON null rather than a missing key.
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  object Dimensions : Adapter<GetSocialWallDetailQuery.Dimensions> {
    val RESPONSE_NAMES: List<String> = listOf(
      "width",
      "height"
    )

    /**
     * Follows the same pattern as Metadatum but with integer fields. A width of 640 with no height
     * key yields Dimensions(width = 640, height = null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSocialWallDetailQuery.Dimensions {
      var width: Int? = null
      var height: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetSocialWallDetailQuery.Dimensions(
        width = width,
        height = height
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSocialWallDetailQuery.Dimensions) {
      writer.name("width")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)
      writer.name("height")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
    }
  }

  object OnAsset : Adapter<GetSocialWallDetailQuery.OnAsset> {
    val RESPONSE_NAMES: List<String> = listOf(
      "imageUrl",
      "dimensions",
      "videoUrl",
      "type",
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSocialWallDetailQuery.OnAsset {
      var imageUrl: String? = null
      var dimensions: GetSocialWallDetailQuery.Dimensions? = null
      var videoUrl: String? = null
      var type: String? = null
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj() wraps Dimensions so the nested JSON object is opened and closed around its
          // fields. nullable() turns a JSON null into a null dimensions instead of passing it to
          // Dimensions.fromJson.
          1 -> dimensions = Dimensions.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> videoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetSocialWallDetailQuery.OnAsset(
        imageUrl = imageUrl,
        dimensions = dimensions,
        videoUrl = videoUrl,
        type = type,
        id = id
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSocialWallDetailQuery.OnAsset) {
      writer.name("imageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      // name() returns the writer, so apply passes that same writer as this to the wrapped
      // adapter. A value must follow its name directly.
      writer.name("dimensions")
          .apply { Dimensions.obj().nullable().toJson(this, customScalarAdapters,
          value.dimensions) }
      writer.name("videoUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.videoUrl)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object Element : Adapter<GetSocialWallDetailQuery.Element> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Reads in two passes. The first pass reads only __typename. If that names an asset type, the
     * second pass reads the whole object again from its start through OnAsset. For any other
     * typename, onAsset stays null and only the typename is kept.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSocialWallDetailQuery.Element {
      var __typename: String? = null
      var onAsset: GetSocialWallDetailQuery.OnAsset? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the other fields, __typename uses the non-null StringAdapter, so it is treated
          // as required.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename fails with IllegalStateException, because the type test below has
      // nothing to evaluate without it.
      check(__typename != null) {
        "__typename was not found"
      }

      // Re-read the same object as an asset when the typename matches
      if (possibleTypes("asset").evaluate(customScalarAdapters.adapterContext.variables(),
        __typename, customScalarAdapters.adapterContext, null)) {
        // Rewinding returns to the start of this object so that OnAsset can read the fields the
        // first pass did not select. This relies on the buffered reader that Gallery_item sets up
        // with obj(true).
        reader.rewind()
        onAsset = OnAsset.fromJson(reader, customScalarAdapters)
      }

      return GetSocialWallDetailQuery.Element(
        onAsset = onAsset,
        __typename = __typename
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSocialWallDetailQuery.Element) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // OnAsset writes its fields into the same object as __typename, not under a separate key.
      // This mirrors fromJson, which read them from one flat object.
      value.onAsset?.let {
        OnAsset.toJson(writer, customScalarAdapters, it)
      }
    }
  }

  object Gallery_item : Adapter<GetSocialWallDetailQuery.Gallery_item> {
    val RESPONSE_NAMES: List<String> = listOf(
      "element",
      "metadata"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSocialWallDetailQuery.Gallery_item {
      var element: GetSocialWallDetailQuery.Element? = null
      var metadata: List<GetSocialWallDetailQuery.Metadatum?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is the buffered form that Element.fromJson's rewind relies on. The other
          // adapters here use plain obj().
          0 -> element = Element.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Wrappers apply from the inside out: each entry may be null, list() collects the
          // entries, and the whole list may be null, which gives List<Metadatum?>?. For example,
          // [null, {"name":"a"}] yields a two-item list whose first item is null.
          1 -> metadata =
              Metadatum.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetSocialWallDetailQuery.Gallery_item(
        element = element,
        metadata = metadata
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSocialWallDetailQuery.Gallery_item) {
      // Uses the same wrapper chain as fromJson, including obj(true), so that writing mirrors
      // reading.
      writer.name("element")
          .apply { Element.obj(true).nullable().toJson(this, customScalarAdapters, value.element)
          }
      writer.name("metadata")
          .apply { Metadatum.obj().nullable().list().nullable().toJson(this, customScalarAdapters, value.metadata) }
    }
  }

  object Node : Adapter<GetSocialWallDetailQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf(
      "gallery_items",
      "id",
      "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSocialWallDetailQuery.Node {
      var gallery_items: List<GetSocialWallDetailQuery.Gallery_item?>? = null
      var id: String? = null
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Uses the same nullable-list-of-nullable-objects chain as metadata. An empty JSON array
          // gives an empty list, not null.
          0 -> gallery_items =
              Gallery_item.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetSocialWallDetailQuery.Node(
        gallery_items = gallery_items,
        id = id,
        title = title
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSocialWallDetailQuery.Node) {
      writer.name("gallery_items")
          .apply { Gallery_item.obj().nullable().list().nullable().toJson(this, customScalarAdapters, value.gallery_items) }
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  object Edge : Adapter<GetSocialWallDetailQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf(
      "node"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSocialWallDetailQuery.Edge {
      var node: GetSocialWallDetailQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for node gives an Edge whose node is null, and no error is raised.
          0 -> node = Node.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetSocialWallDetailQuery.Edge(
        node = node
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSocialWallDetailQuery.Edge) {
      writer.name("node")
          .apply { Node.obj().nullable().toJson(this, customScalarAdapters, value.node) }
    }
  }

  object GetArticleListing : Adapter<GetSocialWallDetailQuery.GetArticleListing> {
    val RESPONSE_NAMES: List<String> = listOf(
      "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSocialWallDetailQuery.GetArticleListing {
      var edges: List<GetSocialWallDetailQuery.Edge?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each edge is parsed separately by Edge, so a null entry in edges stays as a null
          // element of the list.
          0 -> edges =
              Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetSocialWallDetailQuery.GetArticleListing(
        edges = edges
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSocialWallDetailQuery.GetArticleListing) {
      writer.name("edges")
          .apply { Edge.obj().nullable().list().nullable().toJson(this, customScalarAdapters, value.edges) }
    }
  }

  /**
   * The root adapter for the response data. Every other adapter in this object is reached only
   * through getArticleListing.
   */
  object Data : Adapter<GetSocialWallDetailQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "getArticleListing"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSocialWallDetailQuery.Data {
      var getArticleListing: GetSocialWallDetailQuery.GetArticleListing? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If the key is missing or null, Data is still built with a null getArticleListing.
          0 -> getArticleListing = GetArticleListing.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetSocialWallDetailQuery.Data(
        getArticleListing = getArticleListing
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSocialWallDetailQuery.Data) {
      // Writes only the one root field. The nested adapters fill in everything beneath it.
      writer.name("getArticleListing")
          .apply { GetArticleListing.obj().nullable().toJson(this, customScalarAdapters,
          value.getArticleListing) }
    }
  }
}
