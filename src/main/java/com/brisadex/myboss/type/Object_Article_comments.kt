/*
 * Holds the object type "object_Article_comments", built with no declared interfaces.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.ObjectType

public class Object_Article_comments {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("object_Article_comments").build()
  }
}
