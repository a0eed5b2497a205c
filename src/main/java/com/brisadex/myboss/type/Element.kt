/*
 * Declares the interface type "element", which both Asset and Object_Article list as implemented.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.InterfaceType

public class Element {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("element").build()
  }
}
