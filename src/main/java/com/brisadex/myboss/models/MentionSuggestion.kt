/*
 * Describes a user that can be mentioned, and formats the mention text.
 */
package com.brisadex.myboss.models

data class MentionSuggestion(
    val id: String,
    val userPrincipalName: String,
    val displayName: String,
    val businessCardUrl: String
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var mentionOffset : Int = 0

    fun getMentionName() : String {
        return "@$displayName"
    }

    fun getMentionLength() : Int {
        return getMentionName().length
    }
}
