/*
 * Holds a third metadata object type, named in the schema as the class name lowercased at the
 * start.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.ObjectType

public class Element_metadata_item_656746ba46a7a {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("element_metadata_item_656746ba46a7a").build()
  }
}
