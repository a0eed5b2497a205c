/*
 * Defines an Apollo UnionType "VideoData" with two possible members: VideoDataDescriptor.type and
 * Asset.type.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.UnionType

class VideoData {
        companion object {
                val type: UnionType = UnionType("VideoData", VideoDataDescriptor.type,Asset.type)
        }
}
