/*
 * Carries an article's preview text, flags, emoji data and gallery, comment and impression counts.
 */
package com.brisadex.myboss.models

/**
 * Title, excerpt, date and imageUrl may be null; every other field is required.
 */
data class ArticlePreview(val id: String, val title: String?, val excerpt: String?, val date: String?, val imageUrl: String?, val isPublished: Boolean, val emojisWrapper: EmojisWrapper, val isArticleLiked: Boolean, val userGalleryEnabled: Boolean,
                          val amountOfUserGalleryItems: Int, val commentsEnabled: Boolean, val amountOfComments: Int, val hideViews: Boolean, val amountOfImpressions: Int)
