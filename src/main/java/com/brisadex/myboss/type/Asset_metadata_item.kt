/*
 * Holds the object type "asset_metadata_item", built through ObjectType.Builder without any
 * interfaces.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.ObjectType

public class Asset_metadata_item {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("asset_metadata_item").build()
  }
}
