/*
 * Holds the object type "asset_folder", which Asset_tree lists as a union member.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.ObjectType

public class Asset_folder {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("asset_folder").build()
  }
}
