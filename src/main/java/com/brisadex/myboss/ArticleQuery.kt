/*
 * Describes a GraphQL query for a single article, built on Apollo Kotlin's Query interface and
 * driven by two variables, an article id and a language code. The client asks the instance for its
 * id, document text and name, writes the variables through ArticleQuery_VariablesAdapter, and
 * reads the response through ArticleQuery_ResponseAdapter into the nested data classes below.
 * Every class mirrors one selection set in the document. A polymorphic field carries a non-null
 * __typename plus one nullable property for each "... on" fragment selected there.
 */
package com.brisadex.myboss

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brisadex.myboss.adapter.ArticleQuery_ResponseAdapter
import com.brisadex.myboss.adapter.ArticleQuery_VariablesAdapter
import com.brisadex.myboss.selections.ArticleQuerySelections

/**
 * Both constructor values are non-null, matching the Int! and String! variable types in the
 * document. Because this is a data class, two queries built with equal values compare equal.
 */
data class ArticleQuery(
  val id: Int,
  val defaultLanguage: String,
) : Query<ArticleQuery.Data> {
  /**
   * Returns a fixed constant, so every instance reports the same id whatever its variables.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the generated variables adapter, which writes this instance's id and
   * defaultLanguage into the writer.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ArticleQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads a whole JSON object.
   */
  override fun adapter(): Adapter<Data> = ArticleQuery_ResponseAdapter.Data.obj()

  /**
   * Builds a field named "data" of the schema's root Query type, with the selection tree taken
   * from ArticleQuerySelections.__root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.brisadex.myboss.type.Query.type)
      .selections(ArticleQuerySelections.__root)
      .build()

  /**
   * getArticle is nullable, so a response without an article parses to null here instead of
   * failing.
   */
  data class Data(
    val getArticle: GetArticle?,
  ) : com.apollographql.apollo3.api.Query.Data

  /**
   * Every field is nullable, and the snake_case names are the schema field names used in the
   * document, kept as they stand.
   */
  data class GetArticle(
    val id: String?,
    val title: String?,
    val date: String?,
    val mainImage: MainImage?,
    val main_video: Main_video?,
    val content: List<Content?>?,
    val enable_poll: Boolean?,
    val poll_question: String?,
    val poll_answers: List<Poll_answer?>?,
    val enable_gallery: Boolean?,
    val gallery_title: String?,
    val gallery_description: String?,
    val gallery_items: List<Gallery_item?>?,
    val enable_comments: Boolean?,
    val comments: List<Comment?>?,
    val emojis_rocket: Int?,
    val emojis_party: Int?,
    val emojis_love: Int?,
    val emojis_laugh: Int?,
    val emojis_hot: Int?,
    val emojis_angry: Int?,
    val likes: Int?,
  )

  data class MainImage(
    val image: Image?,
  )

  /**
   * fullpath_header is a document alias for fullpath(thumbnail: "header").
   */
  data class Image(
    val fullpath_header: String?,
  )

  data class Main_video(
    val data: Data1?,
  )

  /**
   * Holds one content block; __typename is always present, and each on-property matches one
   * fieldcollection fragment in the document.
   */
  data class Content(
    val __typename: String,
    /**
     * FieldCollection "Button"
     */
    val onFieldcollection_Button: OnFieldcollection_Button?,
    /**
     * FieldCollection "Location"
     */
    val onFieldcollection_Location: OnFieldcollection_Location?,
    /**
     * FieldCollection "Text"
     */
    val onFieldcollection_Text: OnFieldcollection_Text?,
    /**
     * FieldCollection "Photos"
     */
    val onFieldcollection_Photos: OnFieldcollection_Photos?,
    /**
     * FieldCollection "Video"
     */
    val onFieldcollection_Video: OnFieldcollection_Video?,
    /**
     * FieldCollection "PhotosVideos"
     */
    val onFieldcollection_PhotosVideos: OnFieldcollection_PhotosVideos?,
  )

  data class Poll_answer(
    val __typename: String,
    /**
     * FieldCollection "Answer"
     */
    val onFieldcollection_Answer: OnFieldcollection_Answer?,
  )

  data class Gallery_item(
    val element: Element1?,
    val metadata: List<Metadatum1?>?,
  )

  data class Comment(
    val metadata: List<Metadatum2?>?,
    val element: Element2?,
  )

  /**
   * The document requests link with language: $defaultLanguage, so the query's second variable
   * also reaches this nested field.
   */
  data class OnFieldcollection_Button(
    val link: Link?,
  )

  /**
   * Here image is an alias for fullpath(thumbnail: "header") inside Image1, not an object.
   */
  data class OnFieldcollection_Location(
    val image: Image1?,
    val subline: String?,
    val title: String?,
    val link: Link1?,
  )

  data class OnFieldcollection_Text(
    val text: String?,
  )

  data class OnFieldcollection_Photos(
    val images: List<Image2?>?,
  )

  data class OnFieldcollection_Video(
    val video: Video?,
  )

  data class OnFieldcollection_PhotosVideos(
    val media: List<Medium?>?,
  )

  data class OnFieldcollection_Answer(
    val answer: String?,
    val votes: Int?,
    val percent: Double?,
  )

  data class Element2(
    val name: String?,
    val user_id: String?,
  )

  /**
   * Only an asset fragment is selected for main_video data, so for any other __typename onAsset
   * has nothing to hold.
   */
  data class Data1(
    val __typename: String,
    val onAsset: OnAsset?,
  )

  data class Link(
    val path: String?,
    val text: String?,
  )

  data class Image1(
    val image: String?,
  )

  data class Image2(
    val image: Image3?,
  )

  data class Video(
    val title: String?,
    val data: Data2?,
    val type: String?,
    val poster: Poster?,
  )

  data class Medium(
    val element: Element?,
  )

  /**
   * Same shape as Metadatum1, but kept as a separate class because it sits on the comments
   * selection path, not gallery_items.
   */
  data class Metadatum2(
    val value: String?,
    val name: String?,
  )

  data class Metadatum1(
    val value: String?,
    val name: String?,
  )

  data class Element1(
    val __typename: String,
    val onAsset: OnAsset3?,
  )

  /**
   * Holds name and data, unlike the value and name pairs in Metadatum1 and Metadatum2; it is used
   * by Image3.
   */
  data class Metadatum(
    val name: String?,
    val data: String?,
  )

  data class OnAsset(
    val fullpath: String?,
  )

  data class Link1(
    val path: String?,
  )

  /**
   * The dimensions are requested with thumbnail "header", so width and height describe that
   * thumbnail and not the original file.
   */
  data class Image3(
    val fullpath_gallery: String?,
    val metadata: List<Metadatum?>?,
    val dimensions: Dimensions?,
  )

  data class Poster(
    val fullpath_thumbnail: String?,
  )

  data class Element(
    val __typename: String,
    val onAsset: OnAsset2?,
  )

  data class OnAsset1(
    val fullpath: String?,
  )

  data class Dimensions(
    val width: Int?,
    val height: Int?,
  )

  /**
   * Two fragments can apply here, asset and VideoDataDescriptor.
   */
  data class Data2(
    val __typename: String,
    val onAsset: OnAsset1?,
    val onVideoDataDescriptor: OnVideoDataDescriptor?,
  )

  /**
   * Three properties alias the same fullpath field with different arguments. imageUrl uses the
   * "header" thumbnail, videoUrl takes no argument, and videoThumbnail uses "thumbnail".
   */
  data class OnAsset2(
    val mimetype: String?,
    val imageUrl: String?,
    val videoUrl: String?,
    val videoThumbnail: String?,
    val dimensions: Dimensions1?,
  )

  data class Dimensions1(
    val width: Int?,
    val height: Int?,
  )

  /**
   * The document selects id twice in this fragment. GraphQL merges identical selections, so a
   * single id property receives it.
   */
  data class OnAsset3(
    val id: String?,
    val thumbnail: String?,
    val url: String?,
    val mimetype: String?,
    val dimensions: Dimensions2?,
    val type: String?,
  )

  data class OnVideoDataDescriptor(
    val id: String?,
  )

  data class Dimensions2(
    val width: Int?,
    val height: Int?,
  )

  companion object {
    const val OPERATION_ID: String =
        "3d90ee9659afd76f129b5f93233c8f51cfb1464ff99ec7cd36f375c43dd6e39d"

    // A getter, so the string is rebuilt on each access. ${'$'} emits a literal dollar sign,
    // because a bare $ would start a Kotlin string template.
    val OPERATION_DOCUMENT: String
      get() = "query ArticleQuery(${'$'}id: Int!, ${'$'}defaultLanguage: String!) { getArticle(id: ${'$'}id, defaultLanguage: ${'$'}defaultLanguage) { id title date mainImage { image { fullpath_header: fullpath(thumbnail: \"header\") } } main_video { data { __typename ... on asset { fullpath } } } content { __typename ... on fieldcollection_Button { link(language: ${'$'}defaultLanguage) { path text } } ... on fieldcollection_Location { image { image: fullpath(thumbnail: \"header\") } subline title link { path } } ... on fieldcollection_Text { text } ... on fieldcollection_Photos { images { image { fullpath_gallery: fullpath(thumbnail: \"header\") metadata { name data } dimensions(thumbnail: \"header\") { width height } } } } ... on fieldcollection_Video { video { title data { __typename ... on asset { fullpath } ... on VideoDataDescriptor { id } } type poster { fullpath_thumbnail: fullpath(thumbnail: \"header\") } } } ... on fieldcollection_PhotosVideos { media { element { __typename ... on asset { mimetype imageUrl: fullpath(thumbnail: \"header\") videoUrl: fullpath videoThumbnail: fullpath(thumbnail: \"thumbnail\") dimensions(thumbnail: \"header\") { width height } } } } } } enable_poll poll_question poll_answers { __typename ... on fieldcollection_Answer { answer votes percent } } enable_gallery gallery_title gallery_description gallery_items { element { __typename ... on asset { id thumbnail: fullpath(thumbnail: \"header\") url: fullpath mimetype id dimensions(thumbnail: \"header\") { width height } type } } metadata { value name } } enable_comments comments { metadata { value name } element { name user_id } } emojis_rocket emojis_party emojis_love emojis_laugh emojis_hot emojis_angry likes } }"

    const val OPERATION_NAME: String = "ArticleQuery"
  }
}
