/*
 * Uploads one picked image or video with its MIME type, article ID, user ID and mention field
 * state through the REST repository, and exposes progress as a Resource flow. A second flow
 * carries mention suggestions paired with the field state that asked for them; each new query
 * cancels the previous lookup, and a reset cancels it and returns the flow to Nothing.
 */
package com.brisadex.myboss.ui.screens.media_upload

import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brisadex.myboss.models.MentionSuggestion
import com.brisadex.myboss.repository.RestRepository
import com.brisadex.myboss.ui.shared.MentionTextFieldState
import com.brisadex.myboss.utils.PreferencesHelper
import com.brisadex.myboss.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MediaUploadViewModel @Inject constructor(
    private val preferencesHelper: PreferencesHelper,
    private val restRepository: RestRepository
) : ViewModel() {
    /**
     * Throws at construction if no config is stored.
     */
    val config = MutableStateFlow(preferencesHelper.getConfig()!!)

    private val _uploadState = MutableStateFlow<Resource<Unit>>(Resource.Nothing())
    val uploadState: StateFlow<Resource<Unit>> = _uploadState

    private val _mentionSuggestions = MutableStateFlow<Resource<Pair<MentionTextFieldState, List<MentionSuggestion>>>>(
        Resource.Nothing()
    )
    val mentionSuggestions: StateFlow<Resource<Pair<MentionTextFieldState, List<MentionSuggestion>>>> = _mentionSuggestions

    fun uploadImage(
        selectedImageFile: File?, selectedVideoFile: File?, articleId: String, userId: String, mentionTextFieldState: MentionTextFieldState
    ) {
        // The image wins when both are given; with neither, nothing happens.
        val file =selectedImageFile ?: selectedVideoFile ?: return
        // The MIME type is looked up from the extension of the file URI, e.g. "image/jpeg" for
        // photo.jpg; the upload is skipped when none is known.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString())
        ) ?: return
        // A call made while an upload is still Loading is ignored, so only one upload runs at a
        // time.
        if(uploadState.value is Resource.Loading) return
        viewModelScope.launch {
            _uploadState.value = Resource.Loading()
            _uploadState.value  = restRepository.uploadUserGallery(file, mimeType, articleId, userId, mentionTextFieldState)
        }
    }

    private var mentionSuggestionsJob: Job? = null
    fun loadMentionSuggestions(query: String, mentionTextFieldState: MentionTextFieldState) {
        // Cancelling the earlier lookup keeps a slow, stale query from overwriting a newer one.
        mentionSuggestionsJob?.cancel()
        mentionSuggestionsJob = viewModelScope.launch {
            _mentionSuggestions.value = Resource.Loading()
            val suggestions = restRepository.loadMentionSuggestions(query)
            // Errors and cancellations publish nothing, so the flow keeps the Loading value set
            // above; only non-null data becomes Success.
            if (suggestions is Resource.Error || suggestions.e is CancellationException) {
            } else if (suggestions.data != null) {
                _mentionSuggestions.value = Resource.Success((mentionTextFieldState to suggestions.data))
            }
        }
    }
    /**
     * Cancelling first stops a pending lookup from replacing Nothing after the reset.
     */
    fun resetMentionSuggestions() {
        mentionSuggestionsJob?.cancel()
        _mentionSuggestions.value = Resource.Nothing()
    }
}
