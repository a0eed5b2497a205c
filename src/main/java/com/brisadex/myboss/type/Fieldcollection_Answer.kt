/*
 * Holds the object type "fieldcollection_Answer", built with no declared interfaces.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.ObjectType

public class Fieldcollection_Answer {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("fieldcollection_Answer").build()
  }
}
