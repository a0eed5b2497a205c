/*
 * Exposes a shared Apollo ObjectType "object_Message" that lists Element.type as its only
 * implemented interface.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.ObjectType

class Object_Message {
        companion object {
                val type: ObjectType = ObjectType.Builder("object_Message")
                        .interfaces(listOf(Element.type))
                        .build()
        }
}
