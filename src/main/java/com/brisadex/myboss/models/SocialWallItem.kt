/*
 * One wall media entry, located by its article's index and its index within that article.
 */
package com.brisadex.myboss.models

data class SocialWallItem(
    val id: String,
    val type: String,
    val thumbnailUrl: String?,
    val assetUrl: String,
    val articleIndex: Int,
    val indexInArticle: Int,
)
