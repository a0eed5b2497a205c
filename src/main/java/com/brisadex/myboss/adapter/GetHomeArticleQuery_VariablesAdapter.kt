/*
 * Writes the home article query's variables as one JSON object: the optional filter first, only
 * when it is present, and then the required defaultLanguage. Reading the variables back is not
 * supported and throws.
 */
package com.brisadex.myboss.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.brisadex.myboss.GetHomeArticleQuery

/**
 * Writes the home article query's variables. Reading them back throws.
 */
object GetHomeArticleQuery_VariablesAdapter : Adapter<GetHomeArticleQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetHomeArticleQuery {
    // Any read throws IllegalStateException, so this adapter must be used only when writing
    // variables.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetHomeArticleQuery,
  ) {
    // filter is written only when Present; defaultLanguage is String! and always written.
    if (value.filter is Optional.Present) {
      writer.name("filter")
      // present() unwraps the Optional, so Present(null) reaches the nullable String adapter and
      // becomes a JSON null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.filter)
    }
    // Written unconditionally: defaultLanguage is a plain String in the model, so there is no
    // absent case to skip.
    writer.name("defaultLanguage")
    StringAdapter.toJson(writer, customScalarAdapters, value.defaultLanguage)
  }
}
