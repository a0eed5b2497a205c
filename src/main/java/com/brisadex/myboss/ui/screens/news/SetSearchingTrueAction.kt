/*
 * No-argument callback that switches the shared isSearching state on, so readers of that state
 * recompose.
 */
package com.brisadex.myboss.ui.screens.news

import androidx.compose.runtime.MutableState

/**
 * Sets [isSearching] to `true`.
 */
class SetSearchingTrueAction(
    private val isSearching: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isSearching.value = true
    }
}
