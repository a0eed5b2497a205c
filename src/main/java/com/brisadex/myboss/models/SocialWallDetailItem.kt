/*
 * Sealed hierarchy of detail-list entries, so a when over Media and Title can be exhaustive
 * without an else branch.
 */
package com.brisadex.myboss.models

sealed class SocialWallDetailItem() {
    /**
     * A plain class, not a data class, so equality compares identity rather than fields.
     */
    class Media(
        val id: String,
        val type: String,
        val thumbnailUrl: String?,
        val assetUrl: String,
        val thumbnailAspectRatio: Float?,
        val message: String?,
        val emojisWrapper: EmojisWrapper,
        val day: String?,
        val hour: String?,
        val uploader: String?,
        val isLiked: Boolean,
        val articleId: String,
    ) : SocialWallDetailItem()

    class Title(
        val title: String?,
        val articleId: String
    ) : SocialWallDetailItem()
}
