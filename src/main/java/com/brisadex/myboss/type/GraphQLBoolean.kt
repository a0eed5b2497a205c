/*
 * Maps the GraphQL Boolean scalar to kotlin.Boolean, which it names by a string.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLBoolean {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Boolean",
        "kotlin.Boolean")
  }
}
