/*
 * One gallery entry with media URLs, uploader details, reactions and comments; the comments list
 * cannot be null, unlike the text fields.
 */
package com.brisadex.myboss.models

data class UserGalleryItem(
    val message: String?,
    val id: String,
    val uploader: String?,
    val url: String,
    val thumbnailUrl: String,
    val aspectRatio: Float?,
    val type: TYPE,
    val day: String?,
    val hour: String?,
    val emojiWrapper: EmojisWrapper,
    val isLiked: Boolean,
    val uploaderId: String,
    val mentions: String?,
    val comments: List<ArticleComment>,
) {
    /**
     * The media kind, limited to image or video.
     */
    enum class TYPE {IMAGE, VIDEO}
}
