/*
 * Keyboard action callback that drops the current text focus, ignoring its scope argument.
 */
package com.brisadex.myboss.ui.screens.news

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

/**
 * Clears the [focusManager] focus when triggered.
 */
class ClearFocusOnDoneAction(
    private val focusManager: FocusManager,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        // Passing true clears focus even if the focused item would hold it.
        focusManager.clearFocus(true)
    }
}
