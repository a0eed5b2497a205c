/*
 * Describes one inbox entry. Only opened is mutable, and articleId goes with isArticleMessage.
 */
package com.brisadex.myboss.models

data class InboxMessage(
    val id: String,
    val title: String,
    val description: String,
    val date: String?,
    val link: String,
    var opened: Boolean,
    val articleId: String,
    val isArticleMessage: Boolean
)
