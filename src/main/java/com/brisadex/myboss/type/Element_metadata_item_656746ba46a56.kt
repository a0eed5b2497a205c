/*
 * Holds another metadata object type; its schema name is the class name with a lowercase first
 * letter.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.ObjectType

public class Element_metadata_item_656746ba46a56 {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("element_metadata_item_656746ba46a56").build()
  }
}
