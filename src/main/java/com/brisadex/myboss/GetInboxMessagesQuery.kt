/*
 * Defines an Apollo Kotlin GraphQL query that fetches inbox messages, along with the typed model
 * of its result. A query instance carries three optional variables. serializeVariables writes them
 * through the variables adapter, adapter() parses the response JSON into Data, and rootField
 * describes the root selection set. Results nest from Data to GetMessageListing to Edge to Node,
 * and every level may be null.
 */
package com.brisadex.myboss

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brisadex.myboss.adapter.GetInboxMessagesQuery_ResponseAdapter
import com.brisadex.myboss.adapter.GetInboxMessagesQuery_VariablesAdapter
import com.brisadex.myboss.selections.GetInboxMessagesQuerySelections

/**
 * The Absent defaults let callers set only the variables they need. Absent differs from
 * Optional.Present(null), which carries an explicit null.
 */
data class GetInboxMessagesQuery(
  val first: Optional<Int?> = Optional.Absent,
  val published: Optional<Boolean?> = Optional.Absent,
  val filter: Optional<String?> = Optional.Absent,
) : Query<GetInboxMessagesQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetInboxMessagesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetInboxMessagesQuery_ResponseAdapter.Data.obj()

  @Suppress("REDUNDANT_PROJECTION")
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type =
      com.brisadex.myboss.type.Query.type)
        .selections(GetInboxMessagesQuerySelections.__root)
        .build()

  /**
   * Callers must null-check each level (listing, edges list, each edge, node) before reading
   * message fields.
   */
  data class Data(
    val getMessageListing: GetMessageListing?,
  ) : Query.Data

  data class GetMessageListing(
    val edges: List<Edge?>?,
  )

  data class Edge(
    val node: Node?,
  )

  data class Node(
    val title: String?,
    val id: String?,
    val user_id: String?,
    val link: String?,
    val body: String?,
    val date: String?,
  )

  companion object {
    const val OPERATION_ID: String = "39922362a0d6c8f250bfb93b857592fe675a2240c8569d4c7aade12d9d9d6d8a"

    const val OPERATION_NAME: String = "getInboxMessages"

    /**
     * Sorting is fixed in the document as date descending, so only first, published and filter
     * change per call.
     */
    @kotlin.Suppress("ConstPropertyName","RedundantSuppression","RedundantVisibilityModifier")
    val OPERATION_DOCUMENT: String
      get() =
          "query getInboxMessages(${'$'}first: Int, ${'$'}published: Boolean, ${'$'}filter: String) { getMessageListing(first: ${'$'}first, published: ${'$'}published, filter: ${'$'}filter, sortBy: [\"date\"], sortOrder: [\"desc\"]) { edges { node { title id user_id link body date } } } }"
            .trimIndent()
  }
}
