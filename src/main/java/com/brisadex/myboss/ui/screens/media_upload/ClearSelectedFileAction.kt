/*
 * Resets the shared selected-video state to null whenever it is invoked as a no-argument callback.
 */
package com.brisadex.myboss.ui.screens.media_upload

import androidx.compose.runtime.MutableState
import java.io.File

internal class ClearSelectedFileAction(private val selectedVideoFile: MutableState<File?>) : () -> Unit {
    override fun invoke() {
        selectedVideoFile.value = null
    }
}
