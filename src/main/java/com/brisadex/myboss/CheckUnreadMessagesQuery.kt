package com.brisadex.myboss

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brisadex.myboss.adapter.CheckUnreadMessagesQuery_ResponseAdapter
import com.brisadex.myboss.adapter.CheckUnreadMessagesQuery_VariablesAdapter
import com.brisadex.myboss.selections.CheckUnreadMessagesQuerySelections

/**
 * The inbox mark's check: the same message listing as the inbox, reading only id, date and link.
 * Absent leaves a variable out of the request; Optional.Present(null) sends an explicit null.
 */
data class CheckUnreadMessagesQuery(
  val filter: Optional<String?> = Optional.Absent,
  val published: Optional<Boolean?> = Optional.Absent,
  val first: Optional<Int?> = Optional.Absent,
) : Query<CheckUnreadMessagesQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CheckUnreadMessagesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CheckUnreadMessagesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type =
      com.brisadex.myboss.type.Query.type)
        .selections(CheckUnreadMessagesQuerySelections.__root)
        .build()

  data class Data(
    val getMessageListing: GetMessageListing?,
  ) : Query.Data

  /**
   * The list and each edge in it may be null, so consumers must skip null entries.
   */
  data class GetMessageListing(
    val edges: List<Edge?>?,
  )

  data class Edge(
    val node: Node?,
  )

  /**
   * date is unix seconds as a string; link is "/<articleId>/...".
   */
  data class Node(
    val id: String?,
    val date: String?,
    val link: String?,
  )

  companion object {
    /**
     * The SHA-256 of OPERATION_DOCUMENT, so it must change whenever the document does.
     */
    const val OPERATION_ID: String = "c33fe663fb9a342300405929f28e6fafd12997f474d1707879830a2fb40f4866"

    const val OPERATION_NAME: String = "checkUnreadMessages"

    /**
     * Sorted by date descending like the inbox, so the first messages are the newest.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query checkUnreadMessages(${'$'}filter: String, ${'$'}published: Boolean, ${'$'}first: Int) { getMessageListing(filter: ${'$'}filter, published: ${'$'}published, first: ${'$'}first, sortBy: [\"date\"], sortOrder: [\"desc\"]) { edges { node { id date link } } } }"
  }
}
