/*
 * Holds the object type "object_Article", declared as implementing the element interface, as Asset
 * also does.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.ObjectType

public class Object_Article {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("object_Article")
        .interfaces(listOf(Element.type)).build()
  }
}
