/*
 * Exposes a shared Apollo ObjectType named "VideoDataDescriptor", which VideoData lists as a union
 * member.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.ObjectType

class VideoDataDescriptor {
        companion object {
                val type: ObjectType = ObjectType.Builder("VideoDataDescriptor")
                        .build()
        }
}
