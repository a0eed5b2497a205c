/*
 * Holds the schema object type AudiobookConnection, built with no declared interfaces.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.ObjectType

public class AudiobookConnection {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("AudiobookConnection").build()
  }
}
