/*
 * Holds the schema object type DynamicLinkEdge, built with no declared interfaces.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.ObjectType

public class DynamicLinkEdge {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("DynamicLinkEdge").build()
  }
}
