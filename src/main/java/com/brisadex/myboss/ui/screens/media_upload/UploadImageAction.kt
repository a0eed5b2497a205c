/*
 * Starts an upload only when the logged-in state holds a non-null string, which is passed as the
 * fourth argument; when it is null, nothing happens.
 */
package com.brisadex.myboss.ui.screens.media_upload

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.brisadex.myboss.ui.shared.MentionTextFieldState

import java.io.File

/**
 * Uploads the picked image/video together with the message field state, if a logged-in id is present.
 */
internal class UploadImageAction(
    private val isLoggedIn: State<String?>,
    private val mediaUploadViewModel: MediaUploadViewModel,
    private val articleId: String,
    private val mediaUploadMentionTextFieldState: MentionTextFieldState,
    private val selectedImageFile: MutableState<File?>,
    private val selectedVideoFile: MutableState<File?>,
) {
    operator fun invoke() {
        isLoggedIn.value?.let {
            // Both file states are read at call time and passed as they are, so either or both may
            // be null.
            mediaUploadViewModel.uploadImage(
                selectedImageFile.value,
                selectedVideoFile.value,
                articleId,
                it,
                mediaUploadMentionTextFieldState,
            )
        }
    }
}
