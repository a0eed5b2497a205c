/*
 * Exposes a shared Apollo ObjectType named "Query", built with no interfaces declared.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.ObjectType

class Query {
        companion object {
                val type: ObjectType = ObjectType.Builder("Query")
                        .build()
        }
}
