/*
 * Defines a GraphQL query that lists articles sorted by date, newest first, and returns each one's
 * id and the asset thumbnails of its gallery items. The query object carries five optional
 * variables. serializeVariables passes them to the variables adapter. adapter() parses the
 * response into the nested Data → GetArticleListing → Edge → Node → Gallery_item → Element →
 * OnAsset classes.
 */
package com.brisadex.myboss

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brisadex.myboss.adapter.GetAssetListingQuery_ResponseAdapter
import com.brisadex.myboss.adapter.GetAssetListingQuery_VariablesAdapter
import com.brisadex.myboss.selections.GetAssetListingQuerySelections

/**
 * Every variable defaults to Optional.Absent, which Apollo treats differently from
 * Optional.Present(null); the document declares all five as nullable.
 */
data class GetAssetListingQuery(
  val filter: Optional<String?> = Optional.Absent,
  val language: Optional<String?> = Optional.Absent,
  val published: Optional<Boolean?> = Optional.Absent,
  val first: Optional<Int?> = Optional.Absent,
  val after: Optional<Int?> = Optional.Absent,
) : Query<GetAssetListingQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetAssetListingQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetAssetListingQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root field "data" of the schema's Query type, with the generated selection tree
   * attached.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.brisadex.myboss.type.Query.type
  ).selections(GetAssetListingQuerySelections.__root).build()

  data class Data(
    val getArticleListing: GetArticleListing?,
  ) : Query.Data

  /**
   * Nulls can appear at every level (list, edge, node), so callers must check each one.
   */
  data class GetArticleListing(
    val edges: List<Edge?>?,
  )

  data class Edge(
    val node: Node?,
  )

  data class Node(
    val gallery_items: List<Gallery_item?>?,
    val id: String?,
  )

  data class Gallery_item(
    val element: Element?,
  )

  /**
   * onAsset is filled only when the element matches the "asset" inline fragment; for other types
   * it stays null.
   */
  data class Element(
    val __typename: String,
    val onAsset: OnAsset?,
  )

  /**
   * @param imageGrid full path of the asset's "grid" thumbnail
   * @param grid full path of the asset's "grid" thumbnail in mp4 format
   */
  data class OnAsset(
    val imageGrid: String?,
    val grid: String?,
    val type: String?,
    val id: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "b6807d0048d4e9e18c7c9bcda2777afc526d1de2989f332ee796477f6a25e68a"

    const val OPERATION_NAME: String = "getAssetListing"

    /**
     * The ${'$'} escapes write literal GraphQL variable markers. $language is sent as the
     * defaultLanguage argument.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query getAssetListing(${'$'}filter: String, ${'$'}language: String, ${'$'}published: Boolean, ${'$'}first: Int, ${'$'}after: Int) { getArticleListing(filter: ${'$'}filter, defaultLanguage: ${'$'}language, sortBy: [\"date\"], sortOrder: [\"desc\"], published: ${'$'}published, first: ${'$'}first, after: ${'$'}after) { edges { node { gallery_items { element { __typename ... on asset { imageGrid: fullpath(thumbnail: \"grid\") grid: fullpath(thumbnail: \"grid\", format: \"mp4\") type id } } } id } } } }"
  }
}
