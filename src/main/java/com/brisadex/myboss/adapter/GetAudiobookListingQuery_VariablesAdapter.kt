/*
 * Serializes the optional filter, language and published variables of the audiobook listing query
 * as name and value pairs, written into an object that the caller has already opened. Reading
 * variables back from JSON is rejected.
 */
package com.brisadex.myboss.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.brisadex.myboss.GetAudiobookListingQuery

public object GetAudiobookListingQuery_VariablesAdapter : Adapter<GetAudiobookListingQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetAudiobookListingQuery {
    // Any attempt to read variables from JSON throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetAudiobookListingQuery,
  ) {
    // Only Optional.Present values are written. Absent leaves the key out entirely, while
    // Present(null) writes an explicit null; for example, filter = Present(null) gives "filter":
    // null.
    if (value.filter is Optional.Present) {
      writer.name("filter")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.filter)
    }
    if (value.language is Optional.Present) {
      writer.name("language")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.language)
    }
    if (value.published is Optional.Present) {
      writer.name("published")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.published)
    }
  }
}
