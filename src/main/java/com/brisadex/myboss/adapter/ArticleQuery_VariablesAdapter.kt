package com.brisadex.myboss.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brisadex.myboss.ArticleQuery

/**
 * Writes the article query's variables. It is used only as input, so reading one back throws.
 */
object ArticleQuery_VariablesAdapter : Adapter<ArticleQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticleQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArticleQuery,
  ) {
    // Both variables are non-null in the document (Int! and String!), so both are always written.
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("defaultLanguage")
    StringAdapter.toJson(writer, customScalarAdapters, value.defaultLanguage)
  }
}
