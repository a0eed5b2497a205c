/*
 * Writes a CheckUnreadMessagesQuery's three Optional fields as the variables object sent with
 * checkUnreadMessages; the query's serializeVariables calls toJson. Absent fields are left out, so
 * CheckUnreadMessagesQuery(first = Optional.Present(5)) writes only "first": 5.
 */
package com.brisadex.myboss.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.brisadex.myboss.CheckUnreadMessagesQuery

/**
 * Writes the unread-message check's variables. It is used only as input, so reading one back
 * throws.
 */
object CheckUnreadMessagesQuery_VariablesAdapter : Adapter<CheckUnreadMessagesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CheckUnreadMessagesQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CheckUnreadMessagesQuery,
  ) {
    // Only Present variables are written, in the order filter, published, first.
    if (value.filter is Optional.Present) {
      writer.name("filter")
      // present() unwraps the Present value and writes it, so Present(null) sends "filter": null
      // rather than omitting the key.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.filter)
    }
    if (value.published is Optional.Present) {
      writer.name("published")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.published)
    }
    // With first Absent the key is left out, and the listing's size is left to the server.
    if (value.first is Optional.Present) {
      writer.name("first")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.first)
    }
  }
}
