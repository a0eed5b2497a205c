/*
 * Turns the GetAssetListingQuery variables into JSON for the request. The five inputs are filter,
 * language, published, first and after, each an Optional. An Absent value produces no key at all,
 * while a Present value is written through a nullable adapter, so Present(null) is sent as an
 * explicit JSON null. For example, filter set to Present("x") with everything else Absent writes
 * only the "filter" key.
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
import com.brisadex.myboss.GetAssetListingQuery

// Writes only the variables that are present; reading is not supported.
object GetAssetListingQuery_VariablesAdapter: Adapter<GetAssetListingQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAssetListingQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAssetListingQuery) {
    // The is-check is what tells "not given" apart from "given as null". Dropping it would send
    // every variable, changing what the request asks for.
    if (value.filter is Optional.Present) {
      writer.name("filter")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.filter)
    }
    if (value.language is Optional.Present) {
      writer.name("language")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.language)
    }
    if (value.published is Optional.Present) {
      writer.name("published")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.published)
    }
    if (value.first is Optional.Present) {
      writer.name("first")
      // first and after are both written as integers. after is an Int here rather than a string
      // cursor.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.first)
    }
    if (value.after is Optional.Present) {
      writer.name("after")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.after)
    }
  }
}
