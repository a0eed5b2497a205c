/*
 * Holds the schema object type ArticleConnection, built with no declared interfaces.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.ObjectType

public class ArticleConnection {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ArticleConnection").build()
  }
}
