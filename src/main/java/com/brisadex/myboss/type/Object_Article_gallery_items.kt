/*
 * Exposes a shared Apollo ObjectType named "object_Article_gallery_items", built with no
 * interfaces declared.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.ObjectType

class Object_Article_gallery_items {
        companion object {
                val type: ObjectType = ObjectType.Builder("object_Article_gallery_items")
                        .build()
        }
}
