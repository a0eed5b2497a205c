/*
 * Holds the schema object type AssetEdge, built with no declared interfaces.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.ObjectType

public class AssetEdge {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("AssetEdge").build()
  }
}
