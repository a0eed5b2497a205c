/*
 * Holds the object type "fieldcollection_Location", one of the object_Article_content union
 * members.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.ObjectType

public class Fieldcollection_Location {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("fieldcollection_Location").build()
  }
}
