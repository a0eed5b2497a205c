/*
 * Sends each mention query to the ViewModel: a null query resets the suggestions, and any other
 * string, including an empty one, loads suggestions together with the field state.
 */
package com.brisadex.myboss.ui.screens.media_upload

import com.brisadex.myboss.ui.shared.MentionTextFieldState

/** Forwards mention query changes to the ViewModel (null = reset). */
internal class MentionSuggestionsHandler(
    private val mediaUploadViewModel: MediaUploadViewModel,
) {
    operator fun invoke(
        query: String?,
        state: MentionTextFieldState,
    ) {
        if (query == null) {
            mediaUploadViewModel.resetMentionSuggestions()
        } else {
            mediaUploadViewModel.loadMentionSuggestions(query, state)
        }
    }
}
