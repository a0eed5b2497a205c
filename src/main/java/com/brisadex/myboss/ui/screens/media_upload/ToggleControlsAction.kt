/*
 * Flips the shared controls-visibility flag on each call by reading the current value before
 * writing its negation.
 */
package com.brisadex.myboss.ui.screens.media_upload

import androidx.compose.runtime.MutableState

internal class ToggleControlsAction(private val shouldShowControls: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        val new = !shouldShowControls.value
        shouldShowControls.value = new
    }
}
