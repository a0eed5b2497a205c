/*
 * Converts the JSON response of the article previews query to and from ArticlePreviewsQuery model
 * objects, with one adapter object per level of the selection. Reading starts at Data, which hands
 * getArticleListing to GetArticleListing; each edge then goes to Edge and each node to Node. Node
 * passes its nested values on to MainImage and Image, to Gallery_item and Element with its OnAsset
 * fragment, and to Comment and Element1. Each fromJson walks the keys of one object and stores a
 * value only when its key is in that adapter's RESPONSE_NAMES, so a missing key leaves the field
 * null. Each toJson writes every field back in the fixed list order, nulls included, and no
 * adapter keeps state between calls.
 */
package com.brisadex.myboss.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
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
import com.brisadex.myboss.ArticlePreviewsQuery
import java.io.IOException

object ArticlePreviewsQuery_ResponseAdapter {
  /**
   * Adapter for the object under getArticleListing, which holds only the edges list.
   */
  object GetArticleListing: Adapter<ArticlePreviewsQuery.GetArticleListing> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)
        : ArticlePreviewsQuery.GetArticleListing {
      // Starts null, so a response with no edges key gives a listing whose edges is null rather
      // than an error.
      var edges: List<ArticlePreviewsQuery.Edge?>? = null
      // Each pass asks selectName for the position of the next key in RESPONSE_NAMES, and the loop
      // ends on any result that has no branch.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            // The wrappers apply from the inside out: obj opens and closes each edge object, the
            // inner nullable allows a null entry, list reads the array and the outer nullable
            // allows the whole value to be null. For example, [null, {"node": null}] gives a
            // two-item list whose first entry is null.
            edges = Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      return ArticlePreviewsQuery.GetArticleListing(
        `edges` = edges
      )
    }

    /**
     * The position of each name is the number its when branch matches on, so this list and the
     * branches must be changed together.
     */
    val RESPONSE_NAMES: List<String> = listOf("edges")

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ArticlePreviewsQuery.GetArticleListing,
    ) {
      // Only the name and value are written here; the enclosing object is opened and closed by the
      // obj wrapper of whichever adapter called this one.
      writer.name("edges")
      // Uses the same wrapper chain as fromJson, so a null list is written as JSON null and null
      // entries stay null inside the array.
      Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.`edges`)
    }
  }

  object Edge: Adapter<ArticlePreviewsQuery.Edge> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ArticlePreviewsQuery.Edge {
      var node: ArticlePreviewsQuery.Node? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            // A null or absent node leaves node null, so the Node adapter is only ever handed a
            // non-null object.
            node = Node.obj().nullable().fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      return ArticlePreviewsQuery.Edge(
        `node` = node
      )
    }

    val RESPONSE_NAMES: List<String> = listOf("node")

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ArticlePreviewsQuery.Edge,
    ) {
      writer.name("node")
      Node.obj().nullable().toJson(writer, customScalarAdapters, value.`node`)
    }
  }

  object Node: Adapter<ArticlePreviewsQuery.Node> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ArticlePreviewsQuery.Node {
      // Every local starts null, so any key the response leaves out stays null in the built Node.
      // If a key repeats, the later value overwrites the earlier one.
      var excerpt: String? = null
      var id: String? = null
      var title: String? = null
      var date: String? = null
      var mainImage: ArticlePreviewsQuery.MainImage? = null
      var published: Boolean? = null
      var emojis_rocket: Int? = null
      var emojis_party: Int? = null
      var emojis_love: Int? = null
      var emojis_laugh: Int? = null
      var emojis_hot: Int? = null
      var emojis_angry: Int? = null
      var likes: Int? = null
      var enable_gallery: Boolean? = null
      var enable_comments: Boolean? = null
      var hide_views: Boolean? = null
      var impressions: Int? = null
      var gallery_items: List<ArticlePreviewsQuery.Gallery_item?>? = null
      var comments: List<ArticlePreviewsQuery.Comment?>? = null
      loop@while (true) {
        // Branch numbers are positions in RESPONSE_NAMES. For example, the key "likes" is at
        // position 12 and lands in likes, while "impressions" is at 16 and lands in impressions.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            excerpt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
            id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          2 -> {
            title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          3 -> {
            date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          4 -> {
            // mainImage is a nested object decoded by MainImage, which in turn hands its image
            // field to Image.
            mainImage = MainImage.obj().nullable().fromJson(reader, customScalarAdapters)
          }
          5 -> {
            published = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          }
          6 -> {
            emojis_rocket = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          }
          7 -> {
            emojis_party = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          }
          8 -> {
            emojis_love = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          }
          9 -> {
            emojis_laugh = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          }
          10 -> {
            emojis_hot = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          }
          11 -> {
            emojis_angry = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          }
          12 -> {
            likes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          }
          13 -> {
            enable_gallery = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          }
          14 -> {
            enable_comments = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          }
          15 -> {
            hide_views = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          }
          16 -> {
            impressions = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          }
          17 -> {
            // gallery_items and comments use the same nullable list of nullable objects chain as
            // edges, with Gallery_item and Comment decoding each entry.
            gallery_items = Gallery_item.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          }
          18 -> {
            comments = Comment.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      // The model is built with named arguments, so the order in which the locals are declared
      // does not matter here.
      return ArticlePreviewsQuery.Node(
        `excerpt` = excerpt,
        `id` = id,
        `title` = title,
        `date` = date,
        `mainImage` = mainImage,
        `published` = published,
        `emojis_rocket` = emojis_rocket,
        `emojis_party` = emojis_party,
        `emojis_love` = emojis_love,
        `emojis_laugh` = emojis_laugh,
        `emojis_hot` = emojis_hot,
        `emojis_angry` = emojis_angry,
        `likes` = likes,
        `enable_gallery` = enable_gallery,
        `enable_comments` = enable_comments,
        `hide_views` = hide_views,
        `impressions` = impressions,
        `gallery_items` = gallery_items,
        `comments` = comments
      )
    }

    /**
     * Nineteen names, matched one for one to branches 0 to 18 above. A name added here also needs
     * a branch, a local and a write in toJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("excerpt", "id", "title", "date", "mainImage", "published", "emojis_rocket", "emojis_party", "emojis_love", "emojis_laugh", "emojis_hot", "emojis_angry", "likes", "enable_gallery", "enable_comments", "hide_views", "impressions", "gallery_items", "comments")

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ArticlePreviewsQuery.Node,
    ) {
      // Writes all nineteen fields in RESPONSE_NAMES order and writes null values as JSON null
      // instead of skipping them, so the output always carries every key.
      writer.name("excerpt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.`excerpt`)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.`id`)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.`title`)
      writer.name("date")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.`date`)
      writer.name("mainImage")
      MainImage.obj().nullable().toJson(writer, customScalarAdapters, value.`mainImage`)
      writer.name("published")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.`published`)
      writer.name("emojis_rocket")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.`emojis_rocket`)
      writer.name("emojis_party")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.`emojis_party`)
      writer.name("emojis_love")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.`emojis_love`)
      writer.name("emojis_laugh")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.`emojis_laugh`)
      writer.name("emojis_hot")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.`emojis_hot`)
      writer.name("emojis_angry")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.`emojis_angry`)
      writer.name("likes")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.`likes`)
      writer.name("enable_gallery")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.`enable_gallery`)
      writer.name("enable_comments")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.`enable_comments`)
      writer.name("hide_views")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.`hide_views`)
      writer.name("impressions")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.`impressions`)
      writer.name("gallery_items")
      // Uses the same list chain as fromJson, so nulls round-trip at both the list level and the
      // entry level.
      Gallery_item.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.`gallery_items`)
      writer.name("comments")
      Comment.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.`comments`)
    }
  }

  /**
   * Adapter for the mainImage object, whose only field is the nested image.
   */
  object MainImage: Adapter<ArticlePreviewsQuery.MainImage> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ArticlePreviewsQuery.MainImage {
      var image: ArticlePreviewsQuery.Image? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      return ArticlePreviewsQuery.MainImage(
        `image` = image
      )
    }

    val RESPONSE_NAMES: List<String> = listOf("image")

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ArticlePreviewsQuery.MainImage,
    ) {
      writer.name("image")
      Image.obj().nullable().toJson(writer, customScalarAdapters, value.`image`)
    }
  }

  /**
   * Adapter for image, which carries only fullpath_thumbnail as a nullable string.
   */
  object Image: Adapter<ArticlePreviewsQuery.Image> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ArticlePreviewsQuery.Image {
      var fullpath_thumbnail: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            fullpath_thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      return ArticlePreviewsQuery.Image(
        `fullpath_thumbnail` = fullpath_thumbnail
      )
    }

    val RESPONSE_NAMES: List<String> = listOf("fullpath_thumbnail")

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ArticlePreviewsQuery.Image,
    ) {
      writer.name("fullpath_thumbnail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.`fullpath_thumbnail`)
    }
  }

  /**
   * Adapter for a gallery entry. Its element is decoded by Element, which reads the same object
   * twice and so relies on the buffered wrapper chosen below.
   */
  object Gallery_item: Adapter<ArticlePreviewsQuery.Gallery_item> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ArticlePreviewsQuery.Gallery_item {
      var element: ArticlePreviewsQuery.Element? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            // Buffered so that Element can rewind and re-read the object as an asset
            element = Element.obj(true).nullable().fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      return ArticlePreviewsQuery.Gallery_item(
        `element` = element
      )
    }

    val RESPONSE_NAMES: List<String> = listOf("element")

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ArticlePreviewsQuery.Gallery_item,
    ) {
      writer.name("element")
      Element.obj(true).nullable().toJson(writer, customScalarAdapters, value.`element`)
    }
  }

  /**
   * Decodes an element whose type is only known at run time. It first reads the required
   * __typename and then, when that type is asset, reads the same object a second time through
   * OnAsset.
   */
  object Element: Adapter<ArticlePreviewsQuery.Element> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ArticlePreviewsQuery.Element {
      var onAsset: ArticlePreviewsQuery.OnAsset? = null
      // This local is nullable only while the object is being read; the check below turns a
      // missing __typename into an error.
      var __typename: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            // StringAdapter is the non-null string adapter, so a JSON null here fails instead of
            // being stored.
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      // check throws IllegalStateException with this message when the object had no __typename
      // key, so an Element is never built without one.
      check(__typename != null) {
        "__typename was not found"
      }
      // The asset fragment is read from the start of the same object
      if (possibleTypes("asset").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // rewind works here only because Gallery_item wraps Element with obj(true), which buffers
        // the object. The second read lets OnAsset pick out id, which this adapter's
        // RESPONSE_NAMES does not list.
        reader.rewind()
        // OnAsset is called directly, without obj, because the reader is already inside the
        // rewound object.
        onAsset = OnAsset.fromJson(reader, customScalarAdapters)
      }
      // For any type other than asset, the result carries only __typename and onAsset stays null.
      return ArticlePreviewsQuery.Element(
        `__typename` = __typename,
        `onAsset` = onAsset
      )
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ArticlePreviewsQuery.Element,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.`__typename`)
      // The fragment's fields are written into the same JSON object right after __typename, not
      // under a key of their own, which matches how fromJson rereads the same object. Nothing
      // extra is written when onAsset is null.
      value.`onAsset`?.let {
        OnAsset.toJson(writer, customScalarAdapters, it)
      }
    }
  }

  /**
   * Reads the fields of the asset fragment, here only id. Element calls it directly on an object
   * that is already open.
   */
  object OnAsset: Adapter<ArticlePreviewsQuery.OnAsset> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ArticlePreviewsQuery.OnAsset {
      // id stays null when the fragment object has no id key.
      var id: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      return ArticlePreviewsQuery.OnAsset(
        `id` = id
      )
    }

    val RESPONSE_NAMES: List<String> = listOf("id")

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ArticlePreviewsQuery.OnAsset,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.`id`)
    }
  }

  /**
   * Adapter for a comment entry. Unlike Gallery_item, its element is a plain object with only id,
   * so it uses the unbuffered obj() and needs no type check.
   */
  object Comment: Adapter<ArticlePreviewsQuery.Comment> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ArticlePreviewsQuery.Comment {
      var element: ArticlePreviewsQuery.Element1? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            element = Element1.obj().nullable().fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      return ArticlePreviewsQuery.Comment(
        `element` = element
      )
    }

    val RESPONSE_NAMES: List<String> = listOf("element")

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ArticlePreviewsQuery.Comment,
    ) {
      writer.name("element")
      Element1.obj().nullable().toJson(writer, customScalarAdapters, value.`element`)
    }
  }

  /**
   * Decodes a comment's element, keeping only its id as a nullable string.
   */
  object Element1: Adapter<ArticlePreviewsQuery.Element1> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ArticlePreviewsQuery.Element1 {
      var id: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      return ArticlePreviewsQuery.Element1(
        `id` = id
      )
    }

    val RESPONSE_NAMES: List<String> = listOf("id")

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ArticlePreviewsQuery.Element1,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.`id`)
    }
  }

  /**
   * Entry point for the whole response: the data object holds only getArticleListing, and every
   * other adapter in this file is reached from here.
   */
  object Data: Adapter<ArticlePreviewsQuery.Data> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ArticlePreviewsQuery.Data {
      var getArticleListing: ArticlePreviewsQuery.GetArticleListing? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            // A null or absent getArticleListing yields a Data with a null listing, so callers
            // must handle that case before reading edges.
            getArticleListing = GetArticleListing.obj().nullable().fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      return ArticlePreviewsQuery.Data(
        `getArticleListing` = getArticleListing
      )
    }

    val RESPONSE_NAMES: List<String> = listOf("getArticleListing")

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ArticlePreviewsQuery.Data,
    ) {
      writer.name("getArticleListing")
      // Writing mirrors reading, so a Data that is parsed and then written back gives the same
      // keys, with nulls written out.
      GetArticleListing.obj().nullable().toJson(writer, customScalarAdapters, value.`getArticleListing`)
    }
  }
}
