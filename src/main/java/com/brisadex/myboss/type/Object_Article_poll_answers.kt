/*
 * Defines an Apollo UnionType "object_Article_poll_answers" whose only possible member is
 * Fieldcollection_Answer.type.
 */
package com.brisadex.myboss.type

import com.apollographql.apollo3.api.UnionType

class Object_Article_poll_answers {
        companion object {
                val type: UnionType = UnionType("object_Article_poll_answers", Fieldcollection_Answer.type)
        }
}
