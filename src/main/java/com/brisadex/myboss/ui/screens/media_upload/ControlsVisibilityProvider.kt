/*
 * Exposes the controls-visibility flag as a no-argument function and reads the state afresh on
 * each call.
 */
package com.brisadex.myboss.ui.screens.media_upload

import androidx.compose.runtime.MutableState

internal class ControlsVisibilityProvider(private val shouldShowControls: MutableState<Boolean>) : () -> Boolean {
    override fun invoke(): Boolean {
        return shouldShowControls.value
    }
}
