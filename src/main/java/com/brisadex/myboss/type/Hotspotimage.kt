/*
 * Holds the object type "hotspotimage", built with no declared interfaces.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.ObjectType

public class Hotspotimage {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("hotspotimage").build()
  }
}
