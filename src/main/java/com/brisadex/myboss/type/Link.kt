/*
 * Holds the schema object type Link, built with no declared interfaces.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.ObjectType

public class Link {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Link").build()
  }
}
