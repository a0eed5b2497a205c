/*
 * Defines an Apollo UnionType "object_Audiobook_audiofile" whose only possible member is
 * Asset.type.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.UnionType

class Object_Audiobook_audiofile {
        companion object {
                val type: UnionType = UnionType("object_Audiobook_audiofile", Asset.type)
        }
}
