/*
 * Holds the object type "asset", declared as implementing the element interface from Element.type.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.ObjectType

public class Asset {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("asset").interfaces(listOf(Element.type)).build()
  }
}
