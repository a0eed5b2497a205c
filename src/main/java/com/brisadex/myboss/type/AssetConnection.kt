/*
 * Holds the schema object type AssetConnection, built with no declared interfaces.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.ObjectType

public class AssetConnection {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("AssetConnection").build()
  }
}
