/*
 * Exposes a shared Apollo ObjectType named "Video", built with no interfaces declared.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.ObjectType

class Video {
        companion object {
                val type: ObjectType = ObjectType.Builder("Video")
                        .build()
        }
}
