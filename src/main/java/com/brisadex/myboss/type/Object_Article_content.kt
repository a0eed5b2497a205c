/*
 * Defines the union "object_Article_content" with six possible members: the Photos, Text, Video,
 * Location, Button and PhotosVideos fieldcollection types.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.UnionType

public class Object_Article_content {
  public companion object {
    public val type: UnionType = UnionType("object_Article_content",
        Fieldcollection_Photos.type,Fieldcollection_Text.type,Fieldcollection_Video.type,
        Fieldcollection_Location.type,Fieldcollection_Button.type,Fieldcollection_PhotosVideos.type)
  }
}
