/*
 * Describes a GraphQL query with no variables that lists assets with their id, MIME type, path,
 * size and tag names. The client sends the text and id from the companion object and parses the
 * reply through the response adapter into Data, GetAssetListing, Edge, Node and OnAsset. The class
 * holds no state, so equality and hashing rest on the class alone.
 */
package com.brisadex.myboss

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brisadex.myboss.adapter.GetGIFListingQuery_ResponseAdapter
import com.brisadex.myboss.selections.GetGIFListingQuerySelections

/**
 * GraphQL query to get the listing of GIF assets.
 */
class GetGIFListingQuery : Query<GetGIFListingQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT
  override fun name(): String = OPERATION_NAME
  override fun id(): String = OPERATION_ID

  /**
   * Left empty because the operation declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = GetGIFListingQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.brisadex.myboss.type.Query.type
  ).selections(GetGIFListingQuerySelections.__root).build()

  /**
   * Any two instances compare equal, matching hashCode below, since each one sends the same
   * request.
   */
  override fun equals(other: Any?): Boolean = other?.let { it::class == this::class } ?: false

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val getAssetListing: GetAssetListing?
  ) : Query.Data

  data class GetAssetListing(
    val edges: List<Edge?>?
  )

  data class Edge(
    val node: Node?
  )

  /**
   * __typename is always non-null; onAsset carries the inline fragment's fields and is null when
   * the node's type is not asset.
   */
  data class Node(
    val __typename: String,
    val onAsset: OnAsset?
  )

  data class OnAsset(
    val id: String?,
    val mimetype: String?,
    val fullpath: String?,
    val dimensions: Dimensions?,
    val tags: List<Tag?>?
  )

  data class Dimensions(
    val width: Int?,
    val height: Int?
  )

  data class Tag(
    val name: String?
  )

  companion object {
    const val OPERATION_ID: String = "d45fbe3f8ccee3d9a453608ca8ae145d5c34e4654d1f1ddae9abdbcfcf382692"

    const val OPERATION_NAME: String = "GetGIFListing"

    /**
     * The filter is a JSON string nested inside a GraphQL string, so its quotes are escaped for
     * both layers, and \$ stops like from being read as a Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetGIFListing { getAssetListing(filter: \"{\\\"parentId\\\": {\\\"\$like\\\" :4312}}\", sortBy: \"filename\") { edges { node { __typename ... on asset { id mimetype fullpath dimensions { width height } tags { name } } } } } }"
  }
}
