package com.brisadex.myboss.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.brisadex.myboss.ArticlePreviewsQuery

/**
 * Writes the preview query's variables. It is used only as input, so reading one back throws.
 */
object ArticlePreviewsQuery_VariablesAdapter : Adapter<ArticlePreviewsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticlePreviewsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArticlePreviewsQuery,
  ) {
    // after, first and filter are written only when Present; published and defaultLanguage are
    // non-null in the document and always written.
    if (value.after is Optional.Present) {
      writer.name("after")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.after)
    }
    if (value.first is Optional.Present) {
      writer.name("first")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.first)
    }
    writer.name("published")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.published)
    writer.name("defaultLanguage")
    StringAdapter.toJson(writer, customScalarAdapters, value.defaultLanguage)
    if (value.filter is Optional.Present) {
      writer.name("filter")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.filter)
    }
  }
}
