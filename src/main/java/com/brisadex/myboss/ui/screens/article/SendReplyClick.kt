/*
 * Click handler that sends a reply through the comment view model and passes a ReplySentToggle, so
 * the send result decides whether the reply field stays shown.
 */
package com.brisadex.myboss.ui.screens.article

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.brisadex.myboss.models.ArticleComment
import com.brisadex.myboss.ui.shared.CommentViewModel
import com.brisadex.myboss.ui.shared.MentionTextFieldState

private class SendReplyClick(
    private val commentData: ArticleComment,
    private val commentViewModel: CommentViewModel,
    private val replyTextFieldState: MentionTextFieldState,
    private val articleId: String,
    private val galleryItemId: String,
    private val userIdState: State<String?>,
    private val showReplyField: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Read at click time so the current user is used; it may be null.
        val userId = userIdState.value
        val commentId = commentData.commentId
        // commentId is the id of the comment being replied to, and the second argument is null.
        commentViewModel.sendComment(
            replyTextFieldState,
            null,
            articleId,
            userId,
            commentId,
            galleryItemId,
            ReplySentToggle(showReplyField),
        )
    }
}
