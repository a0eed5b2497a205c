/*
 * Converts the JSON response of GalleryQuery into GalleryQuery model objects and writes those
 * objects back to JSON. Reading starts at Data and goes down one JSON object level per adapter:
 * getArticle, then its two lists, then each list entry and its nested objects, down to fields read
 * with the nullable string and int adapters. Child adapters are wrapped with obj, nullable and
 * list, so nesting, JSON null and arrays are handled around each adapter rather than inside it. In
 * every fromJson, the when branches depend on the order of that adapter's RESPONSE_NAMES. Every
 * toJson writes names into an object that is already open.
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
import com.brisadex.myboss.GalleryQuery

// Response adapters used by GalleryQuery

object GalleryQuery_ResponseAdapter {
  /**
   * Top-level adapter for the query result; its only field is getArticle.
   */
  object Data: Adapter<GalleryQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GalleryQuery.Data {
      // Stays null when getArticle is JSON null or never selected, so the result is
      // Data(getArticle = null) in both cases.
      var _getArticle: GalleryQuery.GetArticle? = null
      while (true) {
        // selectName returns the position of the next field within RESPONSE_NAMES, and any result
        // without a branch ends the loop. The branch numbers therefore must match the list order.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _getArticle = GetArticle.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GalleryQuery.Data(
        getArticle = _getArticle
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GalleryQuery.Data) {
      // No beginObject is called here, so the enclosing JSON object must already be open when
      // Data.toJson runs.
      writer.name("getArticle")
      GetArticle.obj(false).nullable().toJson(writer, customScalarAdapters, value.getArticle)
    }

    /**
     * The position in this list is the index that selectName returns and the when branches test,
     * so reordering it changes which field each branch assigns.
     */
    val RESPONSE_NAMES: List<String> = listOf("getArticle")
  }

  object GetArticle: Adapter<GalleryQuery.GetArticle> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GalleryQuery.GetArticle {
      var _gallery_items: List<GalleryQuery.Gallery_item?>? = null
      var _gallery_comments: List<GalleryQuery.Gallery_comment?>? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Reads a nullable array whose entries may each be null. For example, [null, {...}]
          // gives a two-element list whose first entry is null, while a JSON null gives null for
          // the whole list.
          0 -> _gallery_items = Gallery_item.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _gallery_comments = Gallery_comment.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GalleryQuery.GetArticle(
        gallery_items = _gallery_items,
        gallery_comments = _gallery_comments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GalleryQuery.GetArticle) {
      writer.name("gallery_items")
      // Uses the same wrapper chain as fromJson, so a list that was read in, including its null
      // entries, is written back in the same shape.
      Gallery_item.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.gallery_items)

      writer.name("gallery_comments")
      Gallery_comment.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.gallery_comments)
    }

    val RESPONSE_NAMES: List<String> = listOf("gallery_items", "gallery_comments")
  }

  object Gallery_item: Adapter<GalleryQuery.Gallery_item> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GalleryQuery.Gallery_item {
      var _element: GalleryQuery.Element? = null
      var _metadata: List<GalleryQuery.Metadatum?>? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is used here and obj(false) elsewhere. Element.fromJson calls reader.rewind,
          // and the buffered form is what lets it read the same element object a second time.
          0 -> _element = Element.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _metadata = Metadatum.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GalleryQuery.Gallery_item(
        element = _element,
        metadata = _metadata
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GalleryQuery.Gallery_item) {
      writer.name("element")
      Element.obj(true).nullable().toJson(writer, customScalarAdapters, value.element)

      writer.name("metadata")
      Metadatum.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.metadata)
    }

    val RESPONSE_NAMES: List<String> = listOf("element", "metadata")
  }

  /**
   * Reads the element object in two passes. The first pass finds only __typename. The second pass,
   * after a rewind, reads the asset fields only when the type matches.
   */
  object Element: Adapter<GalleryQuery.Element> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GalleryQuery.Element {
      var __typename: String? = null
      var onAsset: GalleryQuery.OnAsset? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fails with IllegalStateException when no __typename was read, because the type test below
      // cannot be decided without it.
      check(__typename != null) {
      "__typename was not found"
        }

      // True only when __typename is "asset". For example, "asset" leads to the second pass and a
      // filled onAsset, while any other typename skips that pass and leaves onAsset null.
      if (possibleTypes("asset").evaluate(customScalarAdapters.adapterContext.variables(), __typename!!, customScalarAdapters.adapterContext, null)) {
        // Moves the reader back to the start of this element object, so OnAsset reads fields from
        // the same object the first pass already went through.
        reader.rewind()
        onAsset = OnAsset.fromJson(reader, customScalarAdapters)
      }

      return GalleryQuery.Element(
        __typename = __typename,
        onAsset = onAsset
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GalleryQuery.Element) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // OnAsset.toJson writes its fields with no name or object of its own, so they appear as
      // siblings of __typename inside the element object. When onAsset is null, the object holds
      // only __typename.
      if (value.onAsset != null) {
        OnAsset.toJson(writer, customScalarAdapters, value.onAsset)
      }
    }

    /**
     * Lists only __typename because the first pass needs nothing else. The asset fields are listed
     * in OnAsset.RESPONSE_NAMES.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Reads the asset fields from the element object that Element has rewound, not from a separate
   * nested JSON object.
   */
  object OnAsset: Adapter<GalleryQuery.OnAsset> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GalleryQuery.OnAsset {
      var _id: String? = null
      var _mimetype: String? = null
      var _imageDimensions: GalleryQuery.ImageDimensions? = null
      var _imageUrl: String? = null
      var _videoUrl: String? = null
      var _type: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _mimetype = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // imageDimensions is a nested object, so it goes through the obj wrapper. A JSON null
          // leaves it null.
          2 -> _imageDimensions = ImageDimensions.obj(false).nullable().fromJson(reader, customScalarAdapters)
          3 -> _imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _videoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GalleryQuery.OnAsset(
        id = _id,
        mimetype = _mimetype,
        imageDimensions = _imageDimensions,
        imageUrl = _imageUrl,
        videoUrl = _videoUrl,
        type = _type
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GalleryQuery.OnAsset) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("mimetype")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mimetype)

      writer.name("imageDimensions")
      ImageDimensions.obj(false).nullable().toJson(writer, customScalarAdapters, value.imageDimensions)

      writer.name("imageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)

      writer.name("videoUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.videoUrl)

      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }

    /**
     * Branches 0 to 5 in fromJson map to these names by position, and toJson writes the fields in
     * this same order.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "mimetype", "imageDimensions", "imageUrl", "videoUrl", "type")
  }

  object ImageDimensions: Adapter<GalleryQuery.ImageDimensions> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GalleryQuery.ImageDimensions {
      var _width: Int? = null
      var _height: Int? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // A JSON null reads as a null Int. For example, {"width": 640, "height": null} gives
          // width 640 and height null.
          0 -> _width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GalleryQuery.ImageDimensions(
        width = _width,
        height = _height
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GalleryQuery.ImageDimensions) {
      writer.name("width")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)

      writer.name("height")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
    }

    val RESPONSE_NAMES: List<String> = listOf("width", "height")
  }

  /**
   * Name and value pair read for each metadata entry of a gallery item. Both parts may be null.
   */
  object Metadatum: Adapter<GalleryQuery.Metadatum> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GalleryQuery.Metadatum {
      var _value: String? = null
      var _name: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GalleryQuery.Metadatum(
        value = _value,
        name = _name
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GalleryQuery.Metadatum) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    val RESPONSE_NAMES: List<String> = listOf("value", "name")
  }

  object Gallery_comment: Adapter<GalleryQuery.Gallery_comment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GalleryQuery.Gallery_comment {
      var _metadata: List<GalleryQuery.Metadatum1?>? = null
      var _element: GalleryQuery.Element1? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _metadata = Metadatum1.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // Uses the unbuffered obj(false), unlike a gallery item's element, because Element1
          // reads name and user_id in a single pass with no rewind.
          1 -> _element = Element1.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GalleryQuery.Gallery_comment(
        metadata = _metadata,
        element = _element
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GalleryQuery.Gallery_comment) {
      writer.name("metadata")
      Metadatum1.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.metadata)

      writer.name("element")
      Element1.obj(false).nullable().toJson(writer, customScalarAdapters, value.element)
    }

    /**
     * metadata comes first here, the reverse of Gallery_item, so branch 0 in fromJson is metadata
     * and branch 1 is element.
     */
    val RESPONSE_NAMES: List<String> = listOf("metadata", "element")
  }

  object Element1: Adapter<GalleryQuery.Element1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GalleryQuery.Element1 {
      var _name: String? = null
      var _user_id: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _user_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GalleryQuery.Element1(
        name = _name,
        user_id = _user_id
      )
    }

    /**
     * Writes both fields even when they are null, because NullableStringAdapter writes a JSON null
     * for a null value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GalleryQuery.Element1) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("user_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.user_id)
    }

    val RESPONSE_NAMES: List<String> = listOf("name", "user_id")
  }

  /**
   * Has the same fields and logic as Metadatum but builds GalleryQuery.Metadatum1, the type used
   * by gallery comments. Changes to one do not carry over to the other.
   */
  object Metadatum1: Adapter<GalleryQuery.Metadatum1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GalleryQuery.Metadatum1 {
      var _value: String? = null
      var _name: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GalleryQuery.Metadatum1(
        value = _value,
        name = _name
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GalleryQuery.Metadatum1) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    val RESPONSE_NAMES: List<String> = listOf("value", "name")
  }
}
