/*
 * Focus callback for the reply field that passes the field's stored position to the host, then
 * resets mention suggestions, reading the position only when invoked.
 */
package com.brisadex.myboss.ui.screens.article

import androidx.compose.runtime.MutableIntState
import com.brisadex.myboss.ui.shared.CommentViewModel

private class ReplyFieldFocusHandler(
    private val onFocusTextField: (Int) -> Unit,
    private val commentViewModel: CommentViewModel,
    private val replyFieldPositionInParent: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        onFocusTextField(replyFieldPositionInParent.intValue)
        commentViewModel.resetMentionSuggestions()
    }
}
