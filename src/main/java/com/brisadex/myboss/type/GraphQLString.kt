/*
 * Maps the GraphQL String scalar to kotlin.String, which it names by a string.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLString {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("String",
        "kotlin.String")
  }
}
