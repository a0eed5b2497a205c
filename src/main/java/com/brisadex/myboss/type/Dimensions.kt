/*
 * Holds the object type "dimensions"; its schema name stays lowercase, unlike the class.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.ObjectType

public class Dimensions {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("dimensions").build()
  }
}
