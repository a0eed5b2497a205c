/*
 * Holds the schema object type DynamicLinkConnection, built with no declared interfaces.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.ObjectType

public class DynamicLinkConnection {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("DynamicLinkConnection").build()
  }
}
