/*
 * Launches the same default visual-media picker request as the first-pick action. The result goes
 * to whatever callback the given launcher was registered with.
 */
package com.brisadex.myboss.ui.screens.media_upload

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest

internal class PickMediaAgainAction(val singlePhotoPickerLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>) : () -> Unit {
    override fun invoke() {
        singlePhotoPickerLauncher.launch(PickVisualMediaRequest())
    }
}
