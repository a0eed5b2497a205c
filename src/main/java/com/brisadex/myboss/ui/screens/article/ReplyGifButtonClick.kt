/*
 * Click handler for the reply GIF button: it hides the reply field first, then asks the host to
 * show the GIF sheet for this comment's id and gallery item.
 */
package com.brisadex.myboss.ui.screens.article

import androidx.compose.runtime.MutableState
import com.brisadex.myboss.models.ArticleComment

private class ReplyGifButtonClick(
    private val onShowGifBottomSheet: (String, String) -> Unit,
    private val commentData: ArticleComment,
    private val galleryItemId: String,
    private val showReplyField: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showReplyField.value = false
        onShowGifBottomSheet(commentData.commentId, galleryItemId)
    }
}
