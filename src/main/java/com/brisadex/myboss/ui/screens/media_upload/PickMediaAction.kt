/*
 * Opens the system visual-media picker with a default request when invoked. The picked Uri, or
 * null on cancel, goes to the launcher's registered callback.
 */
package com.brisadex.myboss.ui.screens.media_upload

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest

internal class PickMediaAction(val singlePhotoPickerLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>) : () -> Unit {
    override fun invoke() {
        singlePhotoPickerLauncher.launch(PickVisualMediaRequest())
    }
}
