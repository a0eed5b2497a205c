/*
 * Holds the schema object type MessageConnection, built with no declared interfaces.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.ObjectType

public class MessageConnection {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("MessageConnection").build()
  }
}
