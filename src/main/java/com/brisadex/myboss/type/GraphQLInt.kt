/*
 * Maps the GraphQL Int scalar to kotlin.Int, which it names by a string.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLInt {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
