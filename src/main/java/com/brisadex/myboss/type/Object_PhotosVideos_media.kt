/*
 * Exposes a shared Apollo ObjectType named "object_PhotosVideos_media", built with no interfaces
 * declared.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.ObjectType

class Object_PhotosVideos_media {
        companion object {
                val type: ObjectType = ObjectType.Builder("object_PhotosVideos_media")
                        .build()
        }
}
