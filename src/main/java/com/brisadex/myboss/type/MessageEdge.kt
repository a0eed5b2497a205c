/*
 * Holds the schema object type MessageEdge, built with no declared interfaces.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.ObjectType

public class MessageEdge {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("MessageEdge").build()
  }
}
