/*
 * Function object that forwards each mention-field query, with the field state, to the comment
 * view model.
 */
package com.brisadex.myboss.ui.screens.article

import com.brisadex.myboss.ui.shared.CommentViewModel
import com.brisadex.myboss.ui.shared.MentionTextFieldState

private class MentionSuggestionsLoader(
    private val commentViewModel: CommentViewModel,
) : (String?, MentionTextFieldState) -> Unit {
    override fun invoke(query: String?, state: MentionTextFieldState) {
        // A null query means there is nothing to search, so suggestions are reset; an empty string
        // still loads.
        if (query == null) {
            commentViewModel.resetMentionSuggestions()
        } else {
            commentViewModel.loadMentionSuggestions(query, state)
        }
    }
}
