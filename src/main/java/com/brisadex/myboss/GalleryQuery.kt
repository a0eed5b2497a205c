/*
 * Defines a GraphQL query that takes an integer article id and fetches that article's gallery
 * items, with their asset media and metadata, plus its gallery comments. The Apollo runtime calls
 * serializeVariables to put the id into the request and sends the document text. It decodes the
 * JSON response through the response adapter into the nested Data classes, whose shape and
 * nullability mirror the selection set.
 */
package com.brisadex.myboss

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brisadex.myboss.adapter.GalleryQuery_ResponseAdapter
import com.brisadex.myboss.adapter.GalleryQuery_VariablesAdapter
import com.brisadex.myboss.selections.GalleryQuerySelections

data class GalleryQuery(
  val id: Int,
) : Query<GalleryQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the generated variables adapter, which writes this instance's id as the $id
   * variable.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = GalleryQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = GalleryQuery_ResponseAdapter.Data.obj()

  /**
   * Pairs the response root, typed as the schema's Query type, with the compiled selection tree
   * from GalleryQuerySelections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.brisadex.myboss.type.Query.type
  ).selections(GalleryQuerySelections.__root).build()

  data class Data(
    val getArticle: GetArticle?,
  ) : Query.Data

  data class GetArticle(
    val gallery_items: List<Gallery_item?>?,
    val gallery_comments: List<Gallery_comment?>?,
  )

  data class Gallery_item(
    val element: Element?,
    val metadata: List<Metadatum?>?,
  )

  data class Metadatum(
    val value: String?,
    val name: String?,
  )

  /**
   * __typename is non-null; onAsset is filled only when the element matches the asset inline
   * fragment, otherwise it stays null.
   */
  data class Element(
    val __typename: String,
    val onAsset: OnAsset?,
  )

  data class OnAsset(
    val id: String?,
    val mimetype: String?,
    val imageDimensions: ImageDimensions?,
    val imageUrl: String?,
    val videoUrl: String?,
    val type: String?,
  )

  data class ImageDimensions(
    val width: Int?,
    val height: Int?,
  )

  data class Gallery_comment(
    val metadata: List<Metadatum1?>?,
    val element: Element1?,
  )

  data class Metadatum1(
    val value: String?,
    val name: String?,
  )

  data class Element1(
    val name: String?,
    val user_id: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "b8b5fde96983f737e9a1b513375343576d91ef7f50934d45725d7a7b5f5d0110"

    /**
     * ${'$'} yields a literal dollar sign. imageUrl and videoUrl are aliases of the same fullpath
     * field, one with the fixedWidth thumbnail argument and one without.
     */
    val OPERATION_DOCUMENT: String =
        "query GalleryQuery(${'$'}id: Int!) { getArticle(id: ${'$'}id) { gallery_items { element { __typename ... on asset { id mimetype id imageDimensions: dimensions(thumbnail: \"fixedWidth\") { width height } imageUrl: fullpath(thumbnail: \"fixedWidth\") videoUrl: fullpath type } } metadata { value name } } gallery_comments { metadata { value name } element { name user_id } } } }"

    const val OPERATION_NAME: String = "GalleryQuery"
  }
}
