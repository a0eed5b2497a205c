package com.brisadex.myboss.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brisadex.myboss.GalleryQuery

/**
 * Writes the gallery query's only variable, the article id. Reading it back throws.
 */
object GalleryQuery_VariablesAdapter : Adapter<GalleryQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GalleryQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GalleryQuery,
  ) {
    // id is Int! in the document, so it is always written.
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
