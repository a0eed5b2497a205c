/*
 * Defines an Apollo UnionType "object_Article_gallery_items_element" whose only possible member is
 * Asset.type.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.UnionType

class Object_Article_gallery_items_element {
        companion object {
                val type: UnionType = UnionType("object_Article_gallery_items_element", Asset.type)
        }
}
