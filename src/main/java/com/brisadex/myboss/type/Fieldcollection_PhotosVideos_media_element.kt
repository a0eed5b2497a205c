/*
 * Defines the union "fieldcollection_PhotosVideos_media_element", whose only listed possible
 * member is the asset object type.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.UnionType

public class Fieldcollection_PhotosVideos_media_element {
  public companion object {
    public val type: UnionType = UnionType("fieldcollection_PhotosVideos_media_element",
        Asset.type)
  }
}
