/*
 * Exposes a shared Apollo ObjectType "object_User" that lists Element.type as its only implemented
 * interface.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.ObjectType

class Object_User {
        companion object {
                val type: ObjectType = ObjectType.Builder("object_User")
                        .interfaces(listOf(Element.type))
                        .build()
        }
}
