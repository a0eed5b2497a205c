/*
 * Maps the GraphQL Float scalar to kotlin.Float, which it names by a string.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLFloat {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Float",
        "kotlin.Float")
  }
}
