/*
 * Maps the GraphQL ID scalar to kotlin.String, so IDs are read as text.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLID {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
