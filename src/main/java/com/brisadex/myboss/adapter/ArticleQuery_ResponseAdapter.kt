/*
 * Converts ArticleQuery's GraphQL response between JSON and the ArticleQuery model classes, with
 * one Adapter object for each selection set in the response tree. Data reads the top-level
 * getArticle field and passes it to GetArticle, which hands each nested object or list to the
 * matching adapter wrapped in obj, nullable and list. Control therefore descends depth-first
 * through the JSON, and each model is built bottom-up from its children's results. Adapters for
 * values that can have several concrete types (Data1, Data2, Content, Element, Element1,
 * Poll_answer) read __typename first, then rewind the reader and read the same object again for
 * each fragment whose type matches. Their callers reach them through obj(true), which buffers the
 * object so that the rewind has something to go back to. The adapter objects hold no mutable
 * state: every value being parsed lives in locals of a single fromJson call.
 */
package com.brisadex.myboss.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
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
import com.brisadex.myboss.ArticleQuery

// Safe warning suppressions in case of no usage
@Suppress(
    "RedundantExplicitType",
    "LocalVariableName",
    "RemoveExplicitTypeArguments",
    "NestedLambdaShadowedImport",
    "PropertyName",
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "RemoveEmptyParenthesesFromAnnotationEntry",
    "REDUNDANT_PROJECTION",
    "RemoveRedundantQualifierName",
    "UNCHECKED_CAST"
)
/**
 * Holds the nested adapter objects and has no state of its own. The nested objects refer to each
 * other by simple name, so renaming one means updating every obj() call that points at it.
 */
object ArticleQuery_ResponseAdapter {
  object Data : Adapter<ArticleQuery.Data> {
    /**
     * A position in this list is the index that selectName returns and that the when in fromJson
     * matches on, so getArticle is 0. Every adapter below uses the same scheme, so reordering or
     * inserting a name shifts the indexes after it, and the when branches must change with it.
     */
    val RESPONSE_NAMES: List<String> = listOf("getArticle")

    /**
     * Reads the fields of the current object in whatever order they arrive and stores each matched
     * one in a local. The loop ends at the first selectName result that is not a listed index,
     * which is how the reader reports that no listed name is left in the object. If getArticle
     * never appears, the result holds a null getArticle rather than failing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.Data {
      var _getArticle: ArticleQuery.GetArticle? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() begins and ends the nested JSON object around GetArticle.fromJson, so GetArticle
          // sees only that object's fields. nullable() turns a JSON null into a null getArticle
          // without calling GetArticle at all. If the key appears twice, the later value
          // overwrites the earlier one.
          0 -> _getArticle = GetArticle.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticleQuery.Data(
        getArticle = _getArticle
      )
    }

    /**
     * Writes only the field name and value, not the enclosing braces, because those belong to
     * whoever calls this adapter. getArticle is always written, as a JSON null when the model
     * holds null, so the output has the same keys whether or not an article was found.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.Data) {
      writer.name("getArticle")
      GetArticle.obj().nullable().toJson(writer, customScalarAdapters, value.getArticle)
    }
  }

  /**
   * Reads and writes one article, mostly scalar fields plus five nested object or list fields,
   * each of which goes to its own adapter further down.
   */
  object GetArticle : Adapter<ArticleQuery.GetArticle> {
    /**
     * 22 names at indexes 0 to 21; for example "content" is 5 and "likes" is 21, and each number
     * matches one branch of the when in fromJson. Adding a field means appending here, adding a
     * local and a branch with the next index, and passing the new value to the constructor.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "date", "mainImage",
        "main_video", "content", "enable_poll", "poll_question", "poll_answers", "enable_gallery",
        "gallery_title", "gallery_description", "gallery_items", "enable_comments", "comments",
        "emojis_rocket", "emojis_party", "emojis_love", "emojis_laugh", "emojis_hot",
        "emojis_angry", "likes")

    /**
     * Every local starts as null and is set only when its name is read. A response missing
     * "comments" therefore gives an article whose comments is null, not an empty list, and callers
     * must tell the two apart.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.GetArticle {
      var _id: String? = null
      var _title: String? = null
      var _date: String? = null
      var _mainImage: ArticleQuery.MainImage? = null
      var _main_video: ArticleQuery.Main_video? = null
      var _content: List<ArticleQuery.Content?>? = null
      var _enable_poll: Boolean? = null
      var _poll_question: String? = null
      var _poll_answers: List<ArticleQuery.Poll_answer?>? = null
      var _enable_gallery: Boolean? = null
      var _gallery_title: String? = null
      var _gallery_description: String? = null
      var _gallery_items: List<ArticleQuery.Gallery_item?>? = null
      var _enable_comments: Boolean? = null
      var _comments: List<ArticleQuery.Comment?>? = null
      var _emojis_rocket: Int? = null
      var _emojis_party: Int? = null
      var _emojis_love: Int? = null
      var _emojis_laugh: Int? = null
      var _emojis_hot: Int? = null
      var _emojis_angry: Int? = null
      var _likes: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id, title and date use the nullable string adapter, so a JSON null and a missing key
          // both end up as null in the model.
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // mainImage and main_video are single nested objects, and either may be null as a whole.
          3 -> _mainImage = MainImage.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> _main_video = Main_video.obj().nullable().fromJson(reader, customScalarAdapters)
          // A nullable array of nullable Content objects; for example [null, {...}] gives a list
          // of two whose first entry is null. obj(true) buffers each element before calling
          // Content.fromJson, and Content's rewind for its fragment pass depends on that buffer,
          // so replacing it with obj() breaks content parsing.
          5 -> _content = Content.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          6 -> _enable_poll = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> _poll_question = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Same shape as content. Poll_answer also rewinds to read its fragment, so each answer
          // is buffered with obj(true).
          8 -> _poll_answers = Poll_answer.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          9 -> _enable_gallery = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          10 -> _gallery_title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _gallery_description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Gallery_item does not rewind and is read unbuffered. The buffering that Element1 needs
          // is applied one level down, on Gallery_item's own element field.
          12 -> _gallery_items = Gallery_item.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          13 -> _enable_comments = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Comment has no type-dependent fields, so a plain obj() is enough here.
          14 -> _comments = Comment.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // The emoji counters and likes are plain nullable ints. A missing or null count stays
          // null rather than 0, so any display or sum needs its own default.
          15 -> _emojis_rocket = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          16 -> _emojis_party = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          17 -> _emojis_love = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          18 -> _emojis_laugh = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          19 -> _emojis_hot = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          20 -> _emojis_angry = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          21 -> _likes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Named arguments decouple this call from the order of RESPONSE_NAMES, but every local must
      // still be passed or its value is silently dropped.
      return ArticleQuery.GetArticle(
        id = _id,
        title = _title,
        date = _date,
        mainImage = _mainImage,
        main_video = _main_video,
        content = _content,
        enable_poll = _enable_poll,
        poll_question = _poll_question,
        poll_answers = _poll_answers,
        enable_gallery = _enable_gallery,
        gallery_title = _gallery_title,
        gallery_description = _gallery_description,
        gallery_items = _gallery_items,
        enable_comments = _enable_comments,
        comments = _comments,
        emojis_rocket = _emojis_rocket,
        emojis_party = _emojis_party,
        emojis_love = _emojis_love,
        emojis_laugh = _emojis_laugh,
        emojis_hot = _emojis_hot,
        emojis_angry = _emojis_angry,
        likes = _likes
      )
    }

    /**
     * Writes all 22 fields in RESPONSE_NAMES order with nulls included, so serialized output
     * always has every key. Nested values pass through the same wrappers used for reading, which
     * keeps the written JSON in the shape fromJson expects.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.GetArticle) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("date")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.date)
      writer.name("mainImage")
      MainImage.obj().nullable().toJson(writer, customScalarAdapters, value.mainImage)
      writer.name("main_video")
      Main_video.obj().nullable().toJson(writer, customScalarAdapters, value.main_video)
      writer.name("content")
      // As in reading, obj(true) opens one JSON object per content entry, and Content writes its
      // __typename and its fragment's fields inside that single object.
      Content.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.content)
      writer.name("enable_poll")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enable_poll)
      writer.name("poll_question")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.poll_question)
      writer.name("poll_answers")
      Poll_answer.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.poll_answers)
      writer.name("enable_gallery")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enable_gallery)
      writer.name("gallery_title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gallery_title)
      writer.name("gallery_description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gallery_description)
      writer.name("gallery_items")
      Gallery_item.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.gallery_items)
      writer.name("enable_comments")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enable_comments)
      writer.name("comments")
      Comment.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.comments)
      writer.name("emojis_rocket")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.emojis_rocket)
      writer.name("emojis_party")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.emojis_party)
      writer.name("emojis_love")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.emojis_love)
      writer.name("emojis_laugh")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.emojis_laugh)
      writer.name("emojis_hot")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.emojis_hot)
      writer.name("emojis_angry")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.emojis_angry)
      writer.name("likes")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.likes)
    }
  }

  /**
   * mainImage only wraps a nested image; the path string itself sits one level deeper, in Image.
   */
  object MainImage : Adapter<ArticleQuery.MainImage> {
    val RESPONSE_NAMES: List<String> = listOf("image")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.MainImage {
      var _image: ArticleQuery.Image? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing image leaves MainImage with a null image, so reaching the path takes
          // two null checks.
          0 -> _image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticleQuery.MainImage(
        image = _image
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.MainImage) {
      writer.name("image")
      Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
    }
  }

  /**
   * Image carries only fullpath_header. Image1, Image2 and Image3 are separate model types with
   * different fields and are not interchangeable, despite the similar names.
   */
  object Image : Adapter<ArticleQuery.Image> {
    val RESPONSE_NAMES: List<String> = listOf("fullpath_header")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.Image {
      var _fullpath_header: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The only field, so an Image read from {} has a null fullpath_header.
          0 -> _fullpath_header = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticleQuery.Image(
        fullpath_header = _fullpath_header
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.Image) {
      writer.name("fullpath_header")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullpath_header)
    }
  }

  /**
   * The data of main_video can be of more than one type, so it goes to Data1 through obj(true),
   * which gives Data1 a buffered object it can rewind.
   */
  object Main_video : Adapter<ArticleQuery.Main_video> {
    val RESPONSE_NAMES: List<String> = listOf("data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.Main_video {
      var _data: ArticleQuery.Data1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _data = Data1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticleQuery.Main_video(
        data = _data
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.Main_video) {
      writer.name("data")
      Data1.obj(true).nullable().toJson(writer, customScalarAdapters, value.data)
    }
  }

  object Data1 : Adapter<ArticleQuery.Data1> {
    /**
     * Only __typename is looked for on the first pass. The asset fields sharing this object are
     * read on the second pass, after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Two passes over one buffered object: the first finds __typename, and the second, taken only
     * when the type matches, reads the fragment fields from the start.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.Data1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is the non-null string adapter, so __typename is expected to be an
          // actual string rather than null.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If no __typename key was found, check throws IllegalStateException with this message. A
      // response without __typename here fails the whole parse instead of producing an untyped
      // Data1.
      check(__typename != null) {
        "__typename was not found"
      }

      // True only when __typename is in the set given to possibleTypes, which here is just
      // "asset". For example, a typename of "asset" yields true, and any other value yields false
      // and leaves onAsset null.
      val evaluatedExpression_1420389181 = possibleTypes("asset").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)

      val _onAsset: ArticleQuery.OnAsset? = if (evaluatedExpression_1420389181) {
        // The first pass left the reader at the end of the object, so it has to go back to the
        // start before OnAsset can see any fields. OnAsset's name list does not include
        // __typename, so that key is passed over on the second pass.
        reader.rewind()
        OnAsset.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      // __typename is kept even when no fragment matched, so callers can still tell which type
      // arrived.
      return ArticleQuery.Data1(
        __typename = __typename,
        onAsset = _onAsset
      )
    }

    /**
     * Writes __typename and then, if present, the asset fields into the same object without nested
     * braces. That flat shape is exactly what the rewind-and-reread in fromJson expects to read
     * back.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.Data1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onAsset != null) {
        OnAsset.toJson(writer, customScalarAdapters, value.onAsset)
      }
    }
  }

  /**
   * Reads the asset part of main_video's data from the object that Data1 already scanned once for
   * __typename.
   */
  object OnAsset : Adapter<ArticleQuery.OnAsset> {
    val RESPONSE_NAMES: List<String> = listOf("fullpath")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.OnAsset {
      var _fullpath: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fullpath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticleQuery.OnAsset(
        fullpath = _fullpath
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.OnAsset) {
      writer.name("fullpath")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullpath)
    }
  }

  /**
   * Adapter for one content block, whose kind is one of six fragment types chosen by __typename.
   */
  object Content : Adapter<ArticleQuery.Content> {
    /**
     * Only __typename is read on the first pass. Each block's own fields are read later by the
     * matching fragment adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Six possibleTypes checks are run against the same __typename, and each match rewinds and
     * reads the whole object again. The six names all differ, so at most one fragment is non-null.
     * For example, "fieldcollection_Text" fills only onFieldcollection_Text, while an unknown
     * typename gives a Content whose six fragments are all null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.Content {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fails the parse with IllegalStateException when a content entry has no __typename key.
      check(__typename != null) {
        "__typename was not found"
      }

      // True only for the typename "fieldcollection_Button"; the next five checks follow the same
      // pattern, each with its own single name.
      val evaluatedExpression_640638521 = possibleTypes("fieldcollection_Button").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)

      val _onFieldcollection_Button: ArticleQuery.OnFieldcollection_Button? = if
          (evaluatedExpression_640638521) {
        // The reader sits at the end of the object after the __typename pass, so every branch
        // rewinds before its fragment read. Without the rewind the fragment adapter would find no
        // fields and return a model with everything null.
        reader.rewind()
        OnFieldcollection_Button.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      // True only for "fieldcollection_Location".
      val evaluatedExpression_1541706295 = possibleTypes("fieldcollection_Location").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)

      val _onFieldcollection_Location: ArticleQuery.OnFieldcollection_Location? = if
          (evaluatedExpression_1541706295) {
        reader.rewind()
        OnFieldcollection_Location.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      // True only for "fieldcollection_Text".
      val evaluatedExpression_2056023651 = possibleTypes("fieldcollection_Text").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)

      val _onFieldcollection_Text: ArticleQuery.OnFieldcollection_Text? = if
          (evaluatedExpression_2056023651) {
        reader.rewind()
        OnFieldcollection_Text.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      // True only for "fieldcollection_Photos".
      val evaluatedExpression_1339380037 = possibleTypes("fieldcollection_Photos").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)

      val _onFieldcollection_Photos: ArticleQuery.OnFieldcollection_Photos? = if
          (evaluatedExpression_1339380037) {
        reader.rewind()
        OnFieldcollection_Photos.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      // True only for "fieldcollection_Video".
      val evaluatedExpression_823829441 = possibleTypes("fieldcollection_Video").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)

      val _onFieldcollection_Video: ArticleQuery.OnFieldcollection_Video? = if
          (evaluatedExpression_823829441) {
        reader.rewind()
        OnFieldcollection_Video.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      // True only for "fieldcollection_PhotosVideos".
      val evaluatedExpression_250956113 = possibleTypes("fieldcollection_PhotosVideos").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)

      val _onFieldcollection_PhotosVideos: ArticleQuery.OnFieldcollection_PhotosVideos? = if
          (evaluatedExpression_250956113) {
        reader.rewind()
        OnFieldcollection_PhotosVideos.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      return ArticleQuery.Content(
        __typename = __typename,
        onFieldcollection_Button = _onFieldcollection_Button,
        onFieldcollection_Location = _onFieldcollection_Location,
        onFieldcollection_Text = _onFieldcollection_Text,
        onFieldcollection_Photos = _onFieldcollection_Photos,
        onFieldcollection_Video = _onFieldcollection_Video,
        onFieldcollection_PhotosVideos = _onFieldcollection_PhotosVideos
      )
    }

    /**
     * Writes __typename and then the fields of each non-null fragment into the same JSON object. A
     * model built by fromJson has at most one non-null fragment, so only one set of fields
     * follows.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.Content) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onFieldcollection_Button != null) {
        OnFieldcollection_Button.toJson(writer, customScalarAdapters, value.onFieldcollection_Button)
      }
      if (value.onFieldcollection_Location != null) {
        OnFieldcollection_Location.toJson(writer, customScalarAdapters, value.onFieldcollection_Location)
      }
      if (value.onFieldcollection_Text != null) {
        OnFieldcollection_Text.toJson(writer, customScalarAdapters, value.onFieldcollection_Text)
      }
      if (value.onFieldcollection_Photos != null) {
        OnFieldcollection_Photos.toJson(writer, customScalarAdapters, value.onFieldcollection_Photos)
      }
      if (value.onFieldcollection_Video != null) {
        OnFieldcollection_Video.toJson(writer, customScalarAdapters, value.onFieldcollection_Video)
      }
      if (value.onFieldcollection_PhotosVideos != null) {
        OnFieldcollection_PhotosVideos.toJson(writer, customScalarAdapters,
            value.onFieldcollection_PhotosVideos)
      }
    }
  }

  /**
   * Button block: its only field is a nested link object.
   */
  object OnFieldcollection_Button : Adapter<ArticleQuery.OnFieldcollection_Button> {
    val RESPONSE_NAMES: List<String> = listOf("link")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.OnFieldcollection_Button {
      var _link: ArticleQuery.Link? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _link = Link.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticleQuery.OnFieldcollection_Button(
        link = _link
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.OnFieldcollection_Button) {
      writer.name("link")
      Link.obj().nullable().toJson(writer, customScalarAdapters, value.link)
    }
  }

  /**
   * Link carries both path and text, while Link1, used by the location block, carries only path,
   * so the two cannot be swapped.
   */
  object Link : Adapter<ArticleQuery.Link> {
    val RESPONSE_NAMES: List<String> = listOf("path", "text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.Link {
      var _path: String? = null
      var _text: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticleQuery.Link(
        path = _path,
        text = _text
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.Link) {
      writer.name("path")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  object OnFieldcollection_Location : Adapter<ArticleQuery.OnFieldcollection_Location> {
    /**
     * Four names at indexes 0 to 3. image and link are nested objects read by Image1 and Link1,
     * while subline and title are plain strings.
     */
    val RESPONSE_NAMES: List<String> = listOf("image", "subline", "title", "link")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.OnFieldcollection_Location {
      var _image: ArticleQuery.Image1? = null
      var _subline: String? = null
      var _title: String? = null
      var _link: ArticleQuery.Link1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _image = Image1.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _subline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _link = Link1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticleQuery.OnFieldcollection_Location(
        image = _image,
        subline = _subline,
        title = _title,
        link = _link
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.OnFieldcollection_Location) {
      writer.name("image")
      Image1.obj().nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("subline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subline)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("link")
      Link1.obj().nullable().toJson(writer, customScalarAdapters, value.link)
    }
  }

  /**
   * Unlike Image, the image field here is itself the string, not a nested object.
   */
  object Image1 : Adapter<ArticleQuery.Image1> {
    val RESPONSE_NAMES: List<String> = listOf("image")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.Image1 {
      var _image: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticleQuery.Image1(
        image = _image
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.Image1) {
      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
    }
  }

  /**
   * Reads a link that has only a path, used by the location block.
   */
  object Link1 : Adapter<ArticleQuery.Link1> {
    val RESPONSE_NAMES: List<String> = listOf("path")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.Link1 {
      var _path: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticleQuery.Link1(
        path = _path
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.Link1) {
      writer.name("path")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
  }

  /**
   * Text block with a single string, which is null if the key is absent or null.
   */
  object OnFieldcollection_Text : Adapter<ArticleQuery.OnFieldcollection_Text> {
    val RESPONSE_NAMES: List<String> = listOf("text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.OnFieldcollection_Text {
      var _text: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticleQuery.OnFieldcollection_Text(
        text = _text
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.OnFieldcollection_Text) {
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  /**
   * Photos block: a nullable list of Image2 entries, each wrapping an Image3 that holds the actual
   * data.
   */
  object OnFieldcollection_Photos : Adapter<ArticleQuery.OnFieldcollection_Photos> {
    val RESPONSE_NAMES: List<String> = listOf("images")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.OnFieldcollection_Photos {
      var _images: List<ArticleQuery.Image2?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null "images" gives a null list and an empty array gives an empty one, and entries
          // may also be null individually.
          0 -> _images = Image2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticleQuery.OnFieldcollection_Photos(
        images = _images
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.OnFieldcollection_Photos) {
      writer.name("images")
      Image2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.images)
    }
  }

  /**
   * Only a wrapper: the gallery path, metadata and dimensions sit one level deeper, in Image3.
   */
  object Image2 : Adapter<ArticleQuery.Image2> {
    val RESPONSE_NAMES: List<String> = listOf("image")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.Image2 {
      var _image: ArticleQuery.Image3? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _image = Image3.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticleQuery.Image2(
        image = _image
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.Image2) {
      writer.name("image")
      Image3.obj().nullable().toJson(writer, customScalarAdapters, value.image)
    }
  }

  object Image3 : Adapter<ArticleQuery.Image3> {
    /**
     * Three names at indexes 0 to 2. metadata is a list of name/data pairs and dimensions is a
     * nested object.
     */
    val RESPONSE_NAMES: List<String> = listOf("fullpath_gallery", "metadata", "dimensions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.Image3 {
      var _fullpath_gallery: String? = null
      var _metadata: List<ArticleQuery.Metadatum?>? = null
      var _dimensions: ArticleQuery.Dimensions? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fullpath_gallery = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each metadata entry is a Metadatum, with fields name and data. Metadatum1 and
          // Metadatum2 have value and name instead, so the three are not interchangeable.
          1 -> _metadata = Metadatum.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> _dimensions = Dimensions.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticleQuery.Image3(
        fullpath_gallery = _fullpath_gallery,
        metadata = _metadata,
        dimensions = _dimensions
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.Image3) {
      writer.name("fullpath_gallery")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullpath_gallery)
      writer.name("metadata")
      Metadatum.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.metadata)
      writer.name("dimensions")
      // The call is split across two lines but writes the dimensions field like any other nested
      // object: as null or as {width, height}.
      Dimensions.obj().nullable().toJson(writer, customScalarAdapters,
          value.dimensions)
    }
  }

  /**
   * One metadata pair with name first, then data. That order sets the indexes 0 and 1 in fromJson.
   */
  object Metadatum : Adapter<ArticleQuery.Metadatum> {
    val RESPONSE_NAMES: List<String> = listOf("name", "data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.Metadatum {
      var _name: String? = null
      var _data: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _data = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticleQuery.Metadatum(
        name = _name,
        data = _data
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.Metadatum) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("data")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.data)
    }
  }

  /**
   * width and height are separate nullable ints and either may be null on its own. An aspect ratio
   * computed from them needs both checked, and the height checked for zero.
   */
  object Dimensions : Adapter<ArticleQuery.Dimensions> {
    val RESPONSE_NAMES: List<String> = listOf("width", "height")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.Dimensions {
      var _width: Int? = null
      var _height: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticleQuery.Dimensions(
        width = _width,
        height = _height
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.Dimensions) {
      writer.name("width")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)
      writer.name("height")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
    }
  }

  /**
   * Video block: a single nested video object, which may be null.
   */
  object OnFieldcollection_Video : Adapter<ArticleQuery.OnFieldcollection_Video> {
    val RESPONSE_NAMES: List<String> = listOf("video")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.OnFieldcollection_Video {
      var _video: ArticleQuery.Video? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _video = Video.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticleQuery.OnFieldcollection_Video(
        video = _video
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.OnFieldcollection_Video) {
      writer.name("video")
      Video.obj().nullable().toJson(writer, customScalarAdapters, value.video)
    }
  }

  object Video : Adapter<ArticleQuery.Video> {
    /**
     * Four names at indexes 0 to 3. Only data is polymorphic, which is why only that field uses
     * obj(true).
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "data", "type", "poster")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.Video {
      var _title: String? = null
      var _data: ArticleQuery.Data2? = null
      var _type: String? = null
      var _poster: ArticleQuery.Poster? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Data2 rewinds to read its fragments, so the data object is buffered here.
          1 -> _data = Data2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _poster = Poster.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticleQuery.Video(
        title = _title,
        data = _data,
        type = _type,
        poster = _poster
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.Video) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("data")
      Data2.obj(true).nullable().toJson(writer, customScalarAdapters, value.data)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("poster")
      Poster.obj().nullable().toJson(writer, customScalarAdapters, value.poster)
    }
  }

  object Data2 : Adapter<ArticleQuery.Data2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Same two-pass scheme as Data1, but with two candidate fragments. "asset" fills onAsset,
     * "VideoDataDescriptor" fills onVideoDataDescriptor, and any other typename leaves both null.
     * The two names differ, so at most one is filled.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.Data2 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Missing __typename fails the parse with IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // True only when __typename is "asset".
      val evaluatedExpression_1420389181 = possibleTypes("asset").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)

      val _onAsset: ArticleQuery.OnAsset1? = if (evaluatedExpression_1420389181) {
        // Rewinds from the end of the __typename pass so that OnAsset1 reads the fields from the
        // start.
        reader.rewind()
        OnAsset1.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      // True only when __typename is "VideoDataDescriptor".
      val evaluatedExpression_1996300154 = possibleTypes("VideoDataDescriptor").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)

      val _onVideoDataDescriptor: ArticleQuery.OnVideoDataDescriptor? = if
          (evaluatedExpression_1996300154) {
        // A rewind is needed here too, because the reader may be at the end of the object after
        // the __typename pass or after an OnAsset1 read.
        reader.rewind()
        OnVideoDataDescriptor.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      return ArticleQuery.Data2(
        __typename = __typename,
        onAsset = _onAsset,
        onVideoDataDescriptor = _onVideoDataDescriptor
      )
    }

    /**
     * Writes __typename followed by whichever fragments are non-null, flattened into the same
     * object so that fromJson can read them back after a rewind.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.Data2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onAsset != null) {
        OnAsset1.toJson(writer, customScalarAdapters, value.onAsset)
      }
      if (value.onVideoDataDescriptor != null) {
        OnVideoDataDescriptor.toJson(writer, customScalarAdapters, value.onVideoDataDescriptor)
      }
    }
  }

  /**
   * Same fields as OnAsset but a different model type. It is reached only from Data2, inside a
   * video block.
   */
  object OnAsset1 : Adapter<ArticleQuery.OnAsset1> {
    val RESPONSE_NAMES: List<String> = listOf("fullpath")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.OnAsset1 {
      var _fullpath: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fullpath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticleQuery.OnAsset1(
        fullpath = _fullpath
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.OnAsset1) {
      writer.name("fullpath")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullpath)
    }
  }

  /**
   * The id here is read as a nullable string, like the other ids in this query.
   */
  object OnVideoDataDescriptor : Adapter<ArticleQuery.OnVideoDataDescriptor> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.OnVideoDataDescriptor {
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticleQuery.OnVideoDataDescriptor(
        id = _id
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.OnVideoDataDescriptor) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Poster object with only a thumbnail path.
   */
  object Poster : Adapter<ArticleQuery.Poster> {
    val RESPONSE_NAMES: List<String> = listOf("fullpath_thumbnail")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.Poster {
      var _fullpath_thumbnail: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fullpath_thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticleQuery.Poster(
        fullpath_thumbnail = _fullpath_thumbnail
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.Poster) {
      writer.name("fullpath_thumbnail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullpath_thumbnail)
    }
  }

  /**
   * Mixed media block: a nullable list of Medium entries, each of whose element may be an asset.
   */
  object OnFieldcollection_PhotosVideos : Adapter<ArticleQuery.OnFieldcollection_PhotosVideos> {
    val RESPONSE_NAMES: List<String> = listOf("media")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.OnFieldcollection_PhotosVideos {
      var _media: List<ArticleQuery.Medium?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Medium itself is read unbuffered, because the buffering is applied on its element
          // field, where the rewind happens.
          0 -> _media = Medium.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticleQuery.OnFieldcollection_PhotosVideos(
        media = _media
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.OnFieldcollection_PhotosVideos) {
      writer.name("media")
      Medium.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.media)
    }
  }

  object Medium : Adapter<ArticleQuery.Medium> {
    val RESPONSE_NAMES: List<String> = listOf("element")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.Medium {
      var _element: ArticleQuery.Element? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Element rewinds to read its asset fragment, so it is buffered with obj(true).
          0 -> _element = Element.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticleQuery.Medium(
        element = _element
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.Medium) {
      writer.name("element")
      Element.obj(true).nullable().toJson(writer, customScalarAdapters, value.element)
    }
  }

  object Element : Adapter<ArticleQuery.Element> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * First pass reads __typename, and only "asset" triggers the second pass into OnAsset2. Any
     * other type gives an Element whose onAsset is null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.Element {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fails the parse with IllegalStateException when __typename is missing.
      check(__typename != null) {
        "__typename was not found"
      }

      // True only when __typename is "asset".
      val evaluatedExpression_1420389181 = possibleTypes("asset").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)

      val _onAsset: ArticleQuery.OnAsset2? = if (evaluatedExpression_1420389181) {
        // Goes back to the start of the buffered element so that OnAsset2 sees every field.
        reader.rewind()
        OnAsset2.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      return ArticleQuery.Element(
        __typename = __typename,
        onAsset = _onAsset
      )
    }

    /**
     * Writes __typename and, if set, the asset fields flat in the same object, matching the layout
     * fromJson reads.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.Element) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onAsset != null) {
        OnAsset2.toJson(writer, customScalarAdapters, value.onAsset)
      }
    }
  }

  object OnAsset2 : Adapter<ArticleQuery.OnAsset2> {
    /**
     * Five names at indexes 0 to 4. imageUrl, videoUrl and videoThumbnail are independent nullable
     * strings, so both URLs may be null at once.
     */
    val RESPONSE_NAMES: List<String> = listOf("mimetype", "imageUrl", "videoUrl",
        "videoThumbnail", "dimensions")

    /**
     * All five fields default to null, and only dimensions is a nested object, read by
     * Dimensions1.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.OnAsset2 {
      var _mimetype: String? = null
      var _imageUrl: String? = null
      var _videoUrl: String? = null
      var _videoThumbnail: String? = null
      var _dimensions: ArticleQuery.Dimensions1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _mimetype = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _videoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _videoThumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _dimensions = Dimensions1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticleQuery.OnAsset2(
        mimetype = _mimetype,
        imageUrl = _imageUrl,
        videoUrl = _videoUrl,
        videoThumbnail = _videoThumbnail,
        dimensions = _dimensions
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.OnAsset2) {
      writer.name("mimetype")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mimetype)
      writer.name("imageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("videoUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.videoUrl)
      writer.name("videoThumbnail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.videoThumbnail)
      writer.name("dimensions")
      Dimensions1.obj().nullable().toJson(writer, customScalarAdapters, value.dimensions)
    }
  }

  /**
   * Same shape and index order as Dimensions but a separate model type, used only by OnAsset2.
   */
  object Dimensions1 : Adapter<ArticleQuery.Dimensions1> {
    val RESPONSE_NAMES: List<String> = listOf("width", "height")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.Dimensions1 {
      var _width: Int? = null
      var _height: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticleQuery.Dimensions1(
        width = _width,
        height = _height
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.Dimensions1) {
      writer.name("width")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)
      writer.name("height")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
    }
  }

  /**
   * A comment has a metadata list of value/name pairs and a nested element holding name and
   * user_id.
   */
  object Comment : Adapter<ArticleQuery.Comment> {
    val RESPONSE_NAMES: List<String> = listOf("metadata", "element")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.Comment {
      var _metadata: List<ArticleQuery.Metadatum2?>? = null
      var _element: ArticleQuery.Element2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null metadata array gives a null list, and null entries inside it stay null in the
          // list.
          0 -> _metadata = Metadatum2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _element = Element2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticleQuery.Comment(
        metadata = _metadata,
        element = _element
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.Comment) {
      writer.name("metadata")
      Metadatum2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.metadata)
      writer.name("element")
      Element2.obj().nullable().toJson(writer, customScalarAdapters, value.element)
    }
  }

  /**
   * value comes first at index 0 and name second at index 1, the reverse of Metadatum's name-first
   * order, so the when branches differ between the two.
   */
  object Metadatum2 : Adapter<ArticleQuery.Metadatum2> {
    val RESPONSE_NAMES: List<String> = listOf("value", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.Metadatum2 {
      var _value: String? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticleQuery.Metadatum2(
        value = _value,
        name = _name
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.Metadatum2) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Two nullable strings, name at index 0 and user_id at index 1. A missing key leaves the field
   * null.
   */
  object Element2 : Adapter<ArticleQuery.Element2> {
    val RESPONSE_NAMES: List<String> = listOf("name", "user_id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.Element2 {
      var _name: String? = null
      var _user_id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _user_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticleQuery.Element2(
        name = _name,
        user_id = _user_id
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.Element2) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("user_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.user_id)
    }
  }

  /**
   * Poll answer whose only fragment is "fieldcollection_Answer". A poll answer of any other type
   * keeps its __typename but carries no answer data.
   */
  object Poll_answer : Adapter<ArticleQuery.Poll_answer> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.Poll_answer {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fails the parse with IllegalStateException when a poll answer has no __typename.
      check(__typename != null) {
        "__typename was not found"
      }

      // True only when __typename is "fieldcollection_Answer".
      val evaluatedExpression_1000178029 = possibleTypes("fieldcollection_Answer").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)

      val _onFieldcollection_Answer: ArticleQuery.OnFieldcollection_Answer? = if
          (evaluatedExpression_1000178029) {
        // Rewinds the buffered answer, which was buffered by Poll_answer.obj(true) in GetArticle,
        // so that OnFieldcollection_Answer reads it from the start.
        reader.rewind()
        OnFieldcollection_Answer.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      return ArticleQuery.Poll_answer(
        __typename = __typename,
        onFieldcollection_Answer = _onFieldcollection_Answer
      )
    }

    /**
     * Writes __typename and then the answer's fields flat in the same object when the fragment is
     * present.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.Poll_answer) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onFieldcollection_Answer != null) {
        OnFieldcollection_Answer.toJson(writer, customScalarAdapters,
            value.onFieldcollection_Answer)
      }
    }
  }

  object OnFieldcollection_Answer : Adapter<ArticleQuery.OnFieldcollection_Answer> {
    /**
     * Three names: answer is a string, votes an int and percent a double, at indexes 0, 1 and 2.
     */
    val RESPONSE_NAMES: List<String> = listOf("answer", "votes", "percent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.OnFieldcollection_Answer {
      var _answer: String? = null
      var _votes: Int? = null
      var _percent: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _answer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _votes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // percent goes through the double adapter, so it keeps a fractional value, unlike votes.
          2 -> _percent = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticleQuery.OnFieldcollection_Answer(
        answer = _answer,
        votes = _votes,
        percent = _percent
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.OnFieldcollection_Answer) {
      writer.name("answer")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.answer)
      writer.name("votes")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.votes)
      writer.name("percent")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.percent)
    }
  }

  /**
   * A gallery entry pairs a polymorphic element with a metadata list.
   */
  object Gallery_item : Adapter<ArticleQuery.Gallery_item> {
    val RESPONSE_NAMES: List<String> = listOf("element", "metadata")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.Gallery_item {
      var _element: ArticleQuery.Element1? = null
      var _metadata: List<ArticleQuery.Metadatum1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Element1 rewinds for its asset fragment, so the element is buffered with obj(true),
          // while metadata on the next line needs no buffering.
          0 -> _element = Element1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _metadata = Metadatum1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticleQuery.Gallery_item(
        element = _element,
        metadata = _metadata
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.Gallery_item) {
      writer.name("element")
      Element1.obj(true).nullable().toJson(writer, customScalarAdapters, value.element)
      writer.name("metadata")
      Metadatum1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.metadata)
    }
  }

  object Element1 : Adapter<ArticleQuery.Element1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Same two-pass scheme as Element, but it fills OnAsset3, whose fields differ from OnAsset2's.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.Element1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fails the parse with IllegalStateException when __typename is missing.
      check(__typename != null) {
        "__typename was not found"
      }

      // True only when __typename is "asset". Any other type leaves onAsset null.
      val evaluatedExpression_1420389181 = possibleTypes("asset").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)

      val _onAsset: ArticleQuery.OnAsset3? = if (evaluatedExpression_1420389181) {
        // Returns to the start of the buffered element before OnAsset3 reads it.
        reader.rewind()
        OnAsset3.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      return ArticleQuery.Element1(
        __typename = __typename,
        onAsset = _onAsset
      )
    }

    /**
     * Writes __typename and, if set, the OnAsset3 fields in the same object, which fromJson reads
     * back with its rewind.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.Element1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onAsset != null) {
        OnAsset3.toJson(writer, customScalarAdapters, value.onAsset)
      }
    }
  }

  object OnAsset3 : Adapter<ArticleQuery.OnAsset3> {
    /**
     * Six names at indexes 0 to 5, with dimensions at 4 read by Dimensions2 and type last at 5.
     * Branches must be renumbered if this order changes.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "thumbnail", "url", "mimetype",
        "dimensions", "type")

    /**
     * All six fields start as null and are set only when their key appears.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.OnAsset3 {
      var _id: String? = null
      var _thumbnail: String? = null
      var _url: String? = null
      var _mimetype: String? = null
      var _dimensions: ArticleQuery.Dimensions2? = null
      var _type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _mimetype = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _dimensions = Dimensions2.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticleQuery.OnAsset3(
        id = _id,
        thumbnail = _thumbnail,
        url = _url,
        mimetype = _mimetype,
        dimensions = _dimensions,
        type = _type
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.OnAsset3) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("thumbnail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("mimetype")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mimetype)
      writer.name("dimensions")
      Dimensions2.obj().nullable().toJson(writer, customScalarAdapters, value.dimensions)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Same shape as Dimensions and Dimensions1 but a separate model type, used only by OnAsset3.
   */
  object Dimensions2 : Adapter<ArticleQuery.Dimensions2> {
    val RESPONSE_NAMES: List<String> = listOf("width", "height")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.Dimensions2 {
      var _width: Int? = null
      var _height: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticleQuery.Dimensions2(
        width = _width,
        height = _height
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.Dimensions2) {
      writer.name("width")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)
      writer.name("height")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
    }
  }

  /**
   * Same value-then-name order as Metadatum2 but a separate model type, used only by gallery
   * items.
   */
  object Metadatum1 : Adapter<ArticleQuery.Metadatum1> {
    val RESPONSE_NAMES: List<String> = listOf("value", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.Metadatum1 {
      var _value: String? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticleQuery.Metadatum1(
        value = _value,
        name = _name
      )
    }

    /**
     * Writes value and then name, in the same order as RESPONSE_NAMES, and writes each as a JSON
     * null when it is unset.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.Metadatum1) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
