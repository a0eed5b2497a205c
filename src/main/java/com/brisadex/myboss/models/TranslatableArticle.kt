/*
 * Holds article text fields, each nullable, next to their translated title and description.
 */
package com.brisadex.myboss.models

data class TranslatableArticle(
    val title: String?,
    val userGalleryTitle: String?,
    val userGalleryDescription: String?,
    val content: List<ArticleContentItem>?,
    val translateTitle: String?,
    val translateDescription: String?,
)
