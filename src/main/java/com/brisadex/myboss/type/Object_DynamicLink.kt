/*
 * Exposes a shared Apollo ObjectType "object_DynamicLink" that lists Element.type as its only
 * implemented interface.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.ObjectType

class Object_DynamicLink {
        companion object {
                val type: ObjectType = ObjectType.Builder("object_DynamicLink")
                        .interfaces(listOf(Element.type))
                        .build()
        }
}
