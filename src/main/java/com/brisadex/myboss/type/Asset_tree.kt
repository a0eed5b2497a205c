/*
 * Defines the union "asset_tree", whose possible members are the asset and asset_folder types.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.UnionType

public class Asset_tree {
  public companion object {
    public val type: UnionType = UnionType("asset_tree", Asset.type, Asset_folder.type)
  }
}
