/*
 * Exposes a shared Apollo ObjectType "object_Audiobook" that lists Element.type as its only
 * implemented interface.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.ObjectType

class Object_Audiobook {
        companion object {
                val type: ObjectType = ObjectType.Builder("object_Audiobook")
                        .interfaces(listOf(Element.type))
                        .build()
        }
}
