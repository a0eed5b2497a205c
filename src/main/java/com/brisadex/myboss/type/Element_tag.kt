/*
 * Holds the object type "element_tag", built with no declared interfaces.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.ObjectType

public class Element_tag {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("element_tag").build()
  }
}
