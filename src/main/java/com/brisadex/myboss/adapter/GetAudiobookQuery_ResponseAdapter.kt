/*
 * Converts the JSON response of GetAudiobookQuery into its Kotlin model objects, and writes those
 * objects back to JSON, with one Adapter object per nested selection. Data reads getAudiobook
 * through GetAudiobook, which hands mainImage to MainImage and then Image, and hands audiofile to
 * Audiofile. Audiofile passes the same JSON object on to OnAsset when its typename is asset. Each
 * fromJson keeps one local variable per field and fills it inside a selectName loop, so keys may
 * come in any order and absent keys stay null. Each toJson writes keys in the order of its
 * RESPONSE_NAMES list.
 */
package com.brisadex.myboss.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.brisadex.myboss.GetAudiobookQuery

object GetAudiobookQuery_ResponseAdapter {
  /**
   * @nodoc
   */
  object Audiofile : Adapter<GetAudiobookQuery.Audiofile>{
    /**
     * The index of a name in this list is the value selectName returns for it, so the when
     * branches in fromJson must keep the same order.
     */
    val RESPONSE_NAMES : List<String> = listOf(
        "__typename"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ):
        GetAudiobookQuery.Audiofile {
      // Only __typename is read in this first pass; the fragment field is read later from the same
      // object after a rewind.
      var _typename: String? = null
      var onAudiobook_Audiofile:
          GetAudiobookQuery.OnAsset? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename is the one required key here: without it the check throws IllegalStateException
      // and the fragment choice below cannot be made.
      check(_typename != null) {
        "__typename was not found"
      }

      // Re-read the object as an asset fragment when the typename matches
      if (possibleTypes("asset").evaluate(
          customScalarAdapters.adapterContext.variables(),
          _typename,
          customScalarAdapters.adapterContext,
          null
        )) {
        // rewind returns the reader to the start of this object. This works because GetAudiobook
        // reads audiofile through obj(true), a buffered object adapter.
        reader.rewind()
        // For any other typename onAsset stays null, so callers test onAsset to tell an asset
        // apart from other kinds.
        onAudiobook_Audiofile = OnAsset.fromJson(reader, customScalarAdapters)
      }

      return GetAudiobookQuery.Audiofile(
        __typename = _typename,
        onAsset = onAudiobook_Audiofile
      )
    }

    /**
     * Writes into an object already opened by the obj wrapper, and the fragment's field goes flat
     * beside __typename rather than into a nested object, mirroring how fromJson reads both from
     * one object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAudiobookQuery.Audiofile,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      val onAsset = value.onAsset
      if (onAsset != null) {
        OnAsset.toJson(writer, customScalarAdapters, onAsset)
      }
    }
  }

  /**
   * @nodoc
   */
  object Data : Adapter<GetAudiobookQuery.Data>{
    val RESPONSE_NAMES : List<String> = listOf(
        "getAudiobook"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ):
        GetAudiobookQuery.Data {
      var _getAudiobook: GetAudiobookQuery.GetAudiobook? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the JSON object around GetAudiobook, and nullable() turns a
          // JSON null into a null getAudiobook without calling GetAudiobook.
          0 -> _getAudiobook =
              GetAudiobook.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetAudiobookQuery.Data(
        getAudiobook = _getAudiobook
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAudiobookQuery.Data,
    ) {
      writer.name("getAudiobook")
      GetAudiobook.obj().nullable()
        .toJson(writer, customScalarAdapters, value.getAudiobook)
    }
  }

  /**
   * @nodoc
   */
  object GetAudiobook : Adapter<GetAudiobookQuery.GetAudiobook>{
    val RESPONSE_NAMES : List<String> = listOf(
        "title",
        "description",
        "mainImage",
        "audiofile"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ):
        GetAudiobookQuery.GetAudiobook {
      // All four fields are nullable, so a missing key and an explicit null both end as null in
      // the model.
      var _title: String? = null
      var _description: String? = null
      var _mainImage: GetAudiobookQuery.MainImage? = null
      var _audiofile: GetAudiobookQuery.Audiofile? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _mainImage =
              MainImage.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the audiofile object so that Audiofile.fromJson can rewind it and
          // read it a second time for the asset fragment.
          3 -> _audiofile = Audiofile.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetAudiobookQuery.GetAudiobook(
        title = _title,
        description = _description,
        mainImage = _mainImage,
        audiofile = _audiofile
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAudiobookQuery.GetAudiobook,
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("mainImage")
      MainImage.obj().nullable().toJson(writer,
          customScalarAdapters, value.mainImage)
      writer.name("audiofile")
      Audiofile.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.audiofile)
    }
  }

  /**
   * @nodoc
   */
  object Image : Adapter<GetAudiobookQuery.Image>{
    /**
     * selectName returns 0 for fullpath_header and 1 for fullpath_thumbnail, which the when
     * branches below rely on.
     */
    val RESPONSE_NAMES : List<String> = listOf(
        "fullpath_header",
        "fullpath_thumbnail"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ):
        GetAudiobookQuery.Image {
      var _fullpath_header: String? = null
      var _fullpath_thumbnail: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fullpath_header = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _fullpath_thumbnail = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return GetAudiobookQuery.Image(
        fullpath_header = _fullpath_header,
        fullpath_thumbnail = _fullpath_thumbnail
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAudiobookQuery.Image,
    ) {
      writer.name("fullpath_header")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullpath_header)
      writer.name("fullpath_thumbnail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullpath_thumbnail)
    }
  }

  /**
   * @nodoc
   */
  object MainImage : Adapter<GetAudiobookQuery.MainImage>{
    val RESPONSE_NAMES : List<String> = listOf(
        "image"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ):
        GetAudiobookQuery.MainImage {
      var _image: GetAudiobookQuery.Image? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent image yields a MainImage whose image is null, not a null MainImage.
          0 -> _image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetAudiobookQuery.MainImage(
        image = _image
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAudiobookQuery.MainImage,
    ) {
      writer.name("image")
      Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
    }
  }

  /**
   * @nodoc
   */
  object OnAsset : Adapter<GetAudiobookQuery.OnAsset>{
    /**
     * Only fullpath is listed, so when this runs on a rewound Audiofile object, selectName passes
     * over __typename.
     */
    val RESPONSE_NAMES : List<String> = listOf(
        "fullpath"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ):
        GetAudiobookQuery.OnAsset {
      var _fullpath: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fullpath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetAudiobookQuery.OnAsset(
        fullpath = _fullpath
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAudiobookQuery.OnAsset,
    ) {
      // Called from Audiofile.toJson without opening a new object, so fullpath lands in the same
      // JSON object as __typename.
      writer.name("fullpath")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullpath)
    }
  }
}
