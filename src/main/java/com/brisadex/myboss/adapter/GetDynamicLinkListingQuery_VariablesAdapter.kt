/*
 * Turns the dynamic link listing query's variables into JSON for the request. toJson writes the
 * single published variable only when it is Optional.Present. fromJson refuses to read, so this
 * adapter serves only the writing side.
 */
package com.brisadex.myboss.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.brisadex.myboss.GetDynamicLinkListingQuery

/**
 * Writes the dynamic link query's variables. Reading them back throws.
 */
object GetDynamicLinkListingQuery_VariablesAdapter : Adapter<GetDynamicLinkListingQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetDynamicLinkListingQuery {
    // Variables are only ever written, so any attempt to parse them back fails at once with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetDynamicLinkListingQuery,
  ) {
    // An Absent published is left out; Present(null) writes an explicit null.
    if (value.published is Optional.Present) {
      writer.name("published")
      // present() lets the nullable Boolean adapter accept the Optional wrapper; the check above
      // keeps an Absent value from reaching it.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.published)
    }
  }
}
