/*
 * Writes the variables of GetSocialWallDetailQuery into a JSON object for the request, and works
 * only in that direction. Each optional argument (filter, language, published, first and after) is
 * emitted or skipped on its own.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier")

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
import com.brisadex.myboss.GetSocialWallDetailQuery

object GetSocialWallDetailQuery_VariablesAdapter : Adapter<GetSocialWallDetailQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetSocialWallDetailQuery {
    // Variables are only ever sent and never parsed, so any attempt to read them fails
    // immediately.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: GetSocialWallDetailQuery) {
    // Only Optional.Present values are written. An absent variable leaves its key out of the
    // request entirely.
    if (value.filter is Optional.Present) {
      writer.name("filter")
      // present() unwraps the Optional, so Present(null) still writes the key with a JSON null,
      // which differs from leaving the key out.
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
    if (value.first is Optional.Present) {
      writer.name("first")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.first)
    }
    if (value.after is Optional.Present) {
      writer.name("after")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.after)
    }
  }
}
