/*
 * Converts the JSON response of GetHomeArticleQuery to and from its Kotlin model classes, with one
 * adapter object per nesting level. Data holds getArticleListing, which holds a nullable list of
 * Edge entries, each with a Node whose mainImage holds an Image carrying a thumbnail path. Each
 * fromJson reads only the field pairs of its own level and hands nested objects to the next
 * adapter through obj(), which opens and closes the JSON object around that call. toJson walks the
 * same chain in the same field order and writes every field, including null ones.
 */
package com.brisadex.myboss.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.brisadex.myboss.GetHomeArticleQuery

object GetHomeArticleQuery_ResponseAdapter {
  /**
   * Reading a full response starts at this adapter and reaches Image through four nested adapters.
   */
  object Data : Adapter<GetHomeArticleQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeArticleQuery.Data {
      // Stays null if the response has no getArticleListing key, so a missing key and an explicit
      // JSON null give the same result.
      var _getArticleListing: GetHomeArticleQuery.GetArticleListing? = null

      // selectName returns the position in RESPONSE_NAMES of the next key it matches, and any
      // other result ends the loop, so the object is built from whatever was collected; a repeated
      // key overwrites the earlier value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into Kotlin null before obj() would try to open an
          // object.
          0 -> _getArticleListing = GetArticleListing.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetHomeArticleQuery.Data(
        getArticleListing = _getArticleListing
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetHomeArticleQuery.Data
    ) {
      // The key is written even when getArticleListing is null, which produces an explicit JSON
      // null instead of leaving the key out.
      writer.name("getArticleListing")
      GetArticleListing.obj().nullable().toJson(writer, customScalarAdapters,
          value.getArticleListing)
    }

    /**
     * The when branches in fromJson match on positions in this list, so adding or reordering names
     * needs the same change there.
     */
    val RESPONSE_NAMES: List<String> = listOf("getArticleListing")
  }

  object GetArticleListing : Adapter<GetHomeArticleQuery.GetArticleListing> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeArticleQuery.GetArticleListing {
      // The outer nullable lets the whole edges value be null, and the inner one lets each array
      // element be null.
      var _edges: List<GetHomeArticleQuery.Edge?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Example: {"edges": [null, {"node": null}]} gives a two-element list whose first entry
          // is null and whose second is an Edge with a null node.
          0 -> _edges =
              Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetHomeArticleQuery.GetArticleListing(
        edges = _edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetHomeArticleQuery.GetArticleListing
    ) {
      writer.name("edges")
      // Null entries stay in place in the written array, so element positions match the list.
      Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.edges)
    }

    val RESPONSE_NAMES: List<String> = listOf("edges")
  }

  object Edge : Adapter<GetHomeArticleQuery.Edge> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeArticleQuery.Edge {
      var _node: GetHomeArticleQuery.Node? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetHomeArticleQuery.Edge(
        node = _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetHomeArticleQuery.Edge
    ) {
      writer.name("node")
      Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }

    val RESPONSE_NAMES: List<String> = listOf("node")
  }

  object Node : Adapter<GetHomeArticleQuery.Node> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeArticleQuery.Node {
      // All four fields start null, and each is set only when its key is matched.
      var _id: String? = null
      var _title: String? = null
      var _excerpt: String? = null
      var _mainImage: GetHomeArticleQuery.MainImage? = null

      while(true) {
        // Index 0 to 3 map to id, title, excerpt and mainImage in the order of RESPONSE_NAMES.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _excerpt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _mainImage = MainImage.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetHomeArticleQuery.Node(
        id = _id,
        title = _title,
        excerpt = _excerpt,
        mainImage = _mainImage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetHomeArticleQuery.Node
    ) {
      // Each field is written as a key followed by its value or an explicit null, in
      // RESPONSE_NAMES order.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("excerpt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.excerpt)
      writer.name("mainImage")
      MainImage.obj().nullable().toJson(writer, customScalarAdapters, value.mainImage)
    }

    /**
     * Positions here must match branches 0 to 3 in fromJson; swapping two names without swapping
     * the branches would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "excerpt", "mainImage")
  }

  object MainImage : Adapter<GetHomeArticleQuery.MainImage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeArticleQuery.MainImage {
      var _image: GetHomeArticleQuery.Image? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetHomeArticleQuery.MainImage(
        image = _image
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetHomeArticleQuery.MainImage
    ) {
      writer.name("image")
      Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
    }

    val RESPONSE_NAMES: List<String> = listOf("image")
  }

  object Image : Adapter<GetHomeArticleQuery.Image> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeArticleQuery.Image {
      // The thumbnail path is kept as a plain nullable string, with no further processing here.
      var _fullpath_thumbnail: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fullpath_thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetHomeArticleQuery.Image(
        fullpath_thumbnail = _fullpath_thumbnail
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetHomeArticleQuery.Image
    ) {
      writer.name("fullpath_thumbnail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullpath_thumbnail)
    }

    /**
     * Only this one key is read at this level; every other result of selectName ends the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("fullpath_thumbnail")
  }
}
