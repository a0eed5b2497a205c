/*
 * Builds one GraphQL query for Apollo Kotlin that fetches an article listing, newest first, with
 * each article's gallery items, their assets and their metadata. The constructor holds the five
 * optional variables, and serializeVariables writes them through the variables adapter. adapter()
 * turns the JSON response into the nested Data classes below. id, document and name hand Apollo
 * the constants from the companion object, and rootField describes the same selection tree for
 * cache normalization.
 */
package com.brisadex.myboss

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brisadex.myboss.adapter.GetSocialWallDetailQuery_ResponseAdapter
import com.brisadex.myboss.adapter.GetSocialWallDetailQuery_VariablesAdapter
import com.brisadex.myboss.selections.GetSocialWallDetailQuerySelections

/**
 * Optional.Absent leaves a variable out of the request entirely, while Optional.Present(null) sends
 * an explicit null.
 */
data class GetSocialWallDetailQuery(
  val filter: Optional<String?> = Optional.Absent,
  val language: Optional<String?> = Optional.Absent,
  val published: Optional<Boolean?> = Optional.Absent,
  val first: Optional<Int?> = Optional.Absent,
  val after: Optional<Int?> = Optional.Absent
) : Query<GetSocialWallDetailQuery.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the generated variables adapter, so the Absent or Present choice on each property
   * decides which keys reach the request JSON.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit =
      GetSocialWallDetailQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = GetSocialWallDetailQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.brisadex.myboss.type.Query.type).selections(GetSocialWallDetailQuerySelections.__root).build()

  data class GetArticleListing(
    val edges: List<Edge?>?
  )

  data class Node(
    val gallery_items: List<Gallery_item?>?,
    val id: String?,
    val title: String?
  )

  data class Edge(
    val node: Node?
  )

  data class Metadatum(
    val name: String?,
    val value: String?
  )

  data class Dimensions(
    val width: Int?,
    val height: Int?
  )

  /**
   * imageUrl and videoUrl are both aliases of fullpath; imageUrl and dimensions request the
   * fixedWidth thumbnail, while videoUrl requests fullpath with no thumbnail argument.
   */
  data class OnAsset(
    val imageUrl: String?,
    val dimensions: Dimensions?,
    val videoUrl: String?,
    val type: String?,
    val id: String?
  )

  /**
   * Carries the "... on asset" fragment, so onAsset holds its fields only when the element's
   * __typename is asset.
   */
  data class Element(
    val __typename: String,
    val onAsset: OnAsset?
  )

  data class Gallery_item(
    val element: Element?,
    val metadata: List<Metadatum?>?
  )

  data class Data(
    val getArticleListing: GetArticleListing?
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String =
        "95309be506a3edef5d077d165a8b6dc96d8a3ff0195563cfad77ff8ca04bd831"

    /**
     * ${'$'} yields a literal dollar sign for each variable, and the language variable is sent as
     * the defaultLanguage argument, while sortBy and sortOrder are fixed in the text.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query getSocialWallDetail(${'$'}filter: String, ${'$'}language: String, ${'$'}published: Boolean, ${'$'}first: Int, ${'$'}after: Int) { getArticleListing(filter: ${'$'}filter, defaultLanguage: ${'$'}language, sortBy: [\"date\"], sortOrder: [\"desc\"], published: ${'$'}published, first: ${'$'}first, after: ${'$'}after) { edges { node { gallery_items { element { __typename ... on asset { imageUrl: fullpath(thumbnail: \"fixedWidth\") dimensions(thumbnail: \"fixedWidth\") { width height } videoUrl: fullpath type id } } metadata { name value } } id title } } } }"

    const val OPERATION_NAME: String = "getSocialWallDetail"
  }
}
