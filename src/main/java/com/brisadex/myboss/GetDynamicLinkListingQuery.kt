/*
 * Describes a GraphQL query for dynamic link titles and URLs, optionally filtered by a published
 * flag. A client sends the text, id and name from the companion object and writes the published
 * variable through the variables adapter. It then reads the JSON reply through the response
 * adapter into Data, DynamicLinks, Edge and Node in turn, while rootField ties the same selection
 * set to the schema's Query type.
 */
package com.brisadex.myboss

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brisadex.myboss.adapter.GetDynamicLinkListingQuery_ResponseAdapter
import com.brisadex.myboss.adapter.GetDynamicLinkListingQuery_VariablesAdapter
import com.brisadex.myboss.selections.GetDynamicLinkListingQuerySelections

/**
 * GraphQL query to get a list of dynamic links with their titles and URLs.
 */
data class GetDynamicLinkListingQuery(
  val published: Optional<Boolean?> = Optional.Absent
) : Query<GetDynamicLinkListingQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the variables adapter; under Apollo's Optional rules the default Absent leaves
   * published out of the request, while Present(null) sends an explicit null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetDynamicLinkListingQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetDynamicLinkListingQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.brisadex.myboss.type.Query.type
  ).selections(GetDynamicLinkListingQuerySelections.__root).build()

  data class Data(
    val dynamicLinks: DynamicLinks?
  ) : Query.Data

  /**
   * Both the list and each edge in it may be null, so readers must check every level before
   * reaching a Node.
   */
  data class DynamicLinks(
    val edges: List<Edge?>?
  )

  data class Edge(
    val node: Node?
  )

  data class Node(
    val title: String?,
    val url: String?
  )

  companion object {
    const val OPERATION_ID: String = "3b19a1a52a406bf114b9c4ff1189e4fc6bf2d6889acab7444aaab3d37d1bad90"

    const val OPERATION_NAME: String = "getDynamicLinkListing"

    val OPERATION_DOCUMENT: String
      get() = "query getDynamicLinkListing(${'$'}published: Boolean) { dynamicLinks: getDynamicLinkListing(published: ${'$'}published) { edges { node { title url } } } }"
  }
}
