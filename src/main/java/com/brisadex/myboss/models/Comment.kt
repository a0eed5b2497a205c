/*
 * Builds a flat comment model from a comment returned by either of two GraphQL queries, one for
 * article listings and one for a single article. Both constructors read the author and user id
 * from the comment's element, then look up each remaining field by name in its metadata list of
 * name/value pairs. Missing text fields become null, missing counters become 0, and enabled falls
 * back to false.
 */
package com.brisadex.myboss.models

import com.brisadex.myboss.GetArticleListingQuery
import com.brisadex.myboss.GetArticleQuery

class Comment {
    val userId: String
    val commentId: String?
    val text: String?
    val enabled: Boolean
    val timeStamp: String?
    var emojis_hot: Int
    var emojis_party: Int
    var emojis_rocket: Int
    var emojis_laugh: Int
    var emojis_love: Int
    var emojis_angry: Int
    var likes: Int
    val author: String?
    val reply_to: String?

    constructor(comment: GetArticleListingQuery.Comment) {
        this.author = comment.element()?.name()
        // The !! makes construction throw a NullPointerException when the element or its user_id
        // is null, so a comment without a user id cannot be built.
        this.userId = comment.element()?.user_id()!!
        // The first metadata entry with a matching name wins and later duplicates are ignored;
        // null metadata yields null.
        this.commentId = comment.metadata()?.firstOrNull{ it.name() == "comment_id"}?.value()
        this.text = comment.metadata()?.firstOrNull{ it.name() == "comment"}?.value()
        // Only the exact string "1" gives true, so "true", "0" or a missing entry all give false.
        this.enabled = comment.metadata()?.firstOrNull{ it.name() == "enabled"}?.value() == "1"
        this.timeStamp = comment.metadata()?.firstOrNull{ it.name() == "timestamp"}?.value()
        // A missing counter becomes 0, but a value that is not a whole number, such as "2.5",
        // makes toInt throw NumberFormatException.
        this.emojis_angry = comment.metadata()?.firstOrNull{ it.name() == "emojis_angry"}?.value()?.toInt() ?: 0
        this.emojis_hot = comment.metadata()?.firstOrNull{ it.name() == "emojis_hot"}?.value()?.toInt() ?: 0
        this.emojis_laugh = comment.metadata()?.firstOrNull{ it.name() == "emojis_laugh"}?.value()?.toInt() ?: 0
        this.emojis_love = comment.metadata()?.firstOrNull{ it.name() == "emojis_love"}?.value()?.toInt() ?: 0
        this.emojis_party = comment.metadata()?.firstOrNull{ it.name() == "emojis_party"}?.value()?.toInt() ?: 0
        this.emojis_rocket = comment.metadata()?.firstOrNull{ it.name() == "emojis_rocket"}?.value()?.toInt() ?: 0
        this.likes = comment.metadata()?.firstOrNull{ it.name() == "likes"}?.value()?.toInt() ?: 0
        this.reply_to = comment.metadata()?.firstOrNull{ it.name() == "reply_to"}?.value()
    }

    /**
     * This mirrors the listing constructor field for field, so a change to one should be made in
     * both.
     */
    constructor(comment: GetArticleQuery.Comment) {
        this.author = comment.element()?.name()
        this.userId = comment.element()?.user_id()!!
        this.commentId = comment.metadata()?.firstOrNull{ it.name() == "comment_id"}?.value()
        this.text = comment.metadata()?.firstOrNull{ it.name() == "comment"}?.value()
        this.enabled = comment.metadata()?.firstOrNull{ it.name() == "enabled"}?.value() == "1"
        this.timeStamp = comment.metadata()?.firstOrNull{ it.name() == "timestamp"}?.value()
        this.emojis_angry = comment.metadata()?.firstOrNull{ it.name() == "emojis_angry"}?.value()?.toInt() ?: 0
        this.emojis_hot = comment.metadata()?.firstOrNull{ it.name() == "emojis_hot"}?.value()?.toInt() ?: 0
        this.emojis_laugh = comment.metadata()?.firstOrNull{ it.name() == "emojis_laugh"}?.value()?.toInt() ?: 0
        this.emojis_love = comment.metadata()?.firstOrNull{ it.name() == "emojis_love"}?.value()?.toInt() ?: 0
        this.emojis_party = comment.metadata()?.firstOrNull{ it.name() == "emojis_party"}?.value()?.toInt() ?: 0
        this.emojis_rocket = comment.metadata()?.firstOrNull{ it.name() == "emojis_rocket"}?.value()?.toInt() ?: 0
        this.likes = comment.metadata()?.firstOrNull{ it.name() == "likes"}?.value()?.toInt() ?: 0
        this.reply_to = comment.metadata()?.firstOrNull{ it.name() == "reply_to"}?.value()
    }

}
