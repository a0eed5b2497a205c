package com.brisadex.myboss.ui.screens.media_upload

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager

/** Force-clears focus once the keyboard is no longer open. */
internal class ClearFocusWhenKeyboardClosed(
    private val focusManager: FocusManager,
    private val isKeyboardOpen: State<Boolean>,
) {
    /**
     * force = true clears focus even if the focused field has captured it; while the keyboard is
     * open nothing happens.
     */
    suspend operator fun invoke() {
        if (!isKeyboardOpen.value) focusManager.clearFocus(force = true)
    }
}
