/*
 * Shared base ViewModel for screens that show comments. It likes, posts, deletes and translates
 * comments through RestRepository and reports each outcome as a StateFlow of Resource. Subclasses
 * supply reloadResource, which runs after a like, post or deletion succeeds so the screen fetches
 * fresh data. Config, language and gifs are read from PreferencesHelper once, at construction.
 * Likes, comments and translations are each guarded by their own Loading state, so a repeat call
 * while one is in flight is dropped, while mention lookups cancel the previous request instead.
 */
package com.brisadex.myboss.ui.shared

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brisadex.myboss.models.ArticleComment
import com.brisadex.myboss.models.Config
import com.brisadex.myboss.models.EmojisWrapper
import com.brisadex.myboss.models.GIF
import com.brisadex.myboss.models.MentionSuggestion
import com.brisadex.myboss.repository.RestRepository
import com.brisadex.myboss.utils.PreferencesHelper
import com.brisadex.myboss.utils.Resource

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

abstract class CommentViewModel(
        private val restRepository: RestRepository,
        internal val preferencesHelper: PreferencesHelper,
) : ViewModel() {

    /**
     * Holds the running mention lookup so that a newer query or a reset can cancel it.
     */
    private var mentionSuggestionsJob: Job? = null

    /**
     * getConfig() is force-unwrapped, so constructing the ViewModel throws if no config is stored.
     */
    val config: StateFlow<Config> = MutableStateFlow(preferencesHelper.getConfig()!!)

    protected val _likeState = MutableStateFlow<Resource<Unit>>(Resource.Nothing())
    val likeState: StateFlow<Resource<Unit>>
        get() = _likeState

    private val _commentState = MutableStateFlow<Resource<Unit>>(Resource.Nothing())
    val commentState: StateFlow<Resource<Unit>>
        get() = _commentState

    /**
     * Each result is paired with the text field state it was requested for, so the UI can show the
     * suggestions under the right field.
     */
    private val _mentionSuggestions =
            MutableStateFlow<Resource<Pair<MentionTextFieldState, List<MentionSuggestion>>>>(Resource.Nothing())
    val mentionSuggestions: StateFlow<Resource<Pair<MentionTextFieldState, List<MentionSuggestion>>>>
        get() = _mentionSuggestions

    protected val _language = MutableStateFlow(preferencesHelper.getLanguage())
    val language: StateFlow<String>
        get() = _language

    val gifs: StateFlow<List<GIF>?> = MutableStateFlow(preferencesHelper.getGifs())

    protected val _translateState = MutableStateFlow<Resource<Unit>>(Resource.Nothing())
    val translateState: StateFlow<Resource<Unit>>
        get() = _translateState

    private val _initializedScroll = MutableStateFlow(false)
    val initializedScroll: StateFlow<Boolean>
        get() = _initializedScroll

    fun likeComment(articleId: String, emoji: EmojisWrapper.Emoji, commentId: String, emojisWrapper: EmojisWrapper,
                    userGalleryItemId: String?) {
        // The guard runs before launch, so a quick second tap is dropped rather than sending a
        // second like.
        if (likeState.value is Resource.Loading) return
        viewModelScope.launch {
            _likeState.value = Resource.Loading()
            // postLike gets two callbacks: the first stores the chosen emoji type's ordinal for
            // this comment, and the second removes the stored type.
            val commentLikeType = preferencesHelper.getCommentLikeType(commentId, articleId)
            val resource = restRepository.postLike(articleId, emoji, emojisWrapper, commentLikeType,
                    userGalleryItemId, commentId, {
                        preferencesHelper.setCommentLikeType(articleId, commentId, emoji.type.ordinal)
                    }) {
                preferencesHelper.removeCommentLikeType(articleId, commentId)
            }
            // The reload is started before likeState leaves Loading.
            if (resource is Resource.Success) {
                reloadResource(articleId)
            }
            _likeState.value = resource
        }
    }

    fun loadMentionSuggestions(query: String, mentionTextFieldState: MentionTextFieldState) {
        // Cancelling first means only the latest query can write suggestions.
        mentionSuggestionsJob?.cancel()
        mentionSuggestionsJob = viewModelScope.launch {
            _mentionSuggestions.value = Resource.Loading()
            val resource = restRepository.loadMentionSuggestions(query)
            // Errors and cancellations return early and leave the flow at Loading rather than
            // publishing an error.
            if (resource is Resource.Error || resource.e is CancellationException) return@launch
            resource.data?.let { suggestions ->
                _mentionSuggestions.value = Resource.Success(mentionTextFieldState to suggestions)
            }
        }
    }

    fun deleteComment(articleId: String, userId: String?, commentId: String, galleryItemId: String?) {
        // Posting and deleting share commentState, so either one blocks the other while it runs. A
        // null userId returns without touching any state.
        if (commentState.value is Resource.Loading || userId == null) return
        viewModelScope.launch {
            _commentState.value = Resource.Loading()
            val result = restRepository.deleteComment(userId, articleId, commentId, galleryItemId)
            if (result is Resource.Success) reloadResource(articleId)
            _commentState.value = result
        }
    }

    fun sendComment(mentionTextFieldState: MentionTextFieldState?, gif: GIF?, articleId: String,
                    userId: String?, replyId: String?, galleryItemId: String?, callBack: ((success: Boolean) -> Unit)? = null) {
        if (commentState.value is Resource.Loading || userId == null) return
        viewModelScope.launch {
            _commentState.value = Resource.Loading()
            val result = restRepository.postComment(mentionTextFieldState, gif, userId, articleId, galleryItemId, replyId)
            val success = result is Resource.Success
            // The input is cleared only on success, so a failed send keeps the typed text.
            if (success) {
                reloadResource(articleId)
                mentionTextFieldState?.clear()
            }
            // The callback runs before commentState leaves Loading.
            callBack?.invoke(success)
            _commentState.value = result
        }
    }

    abstract fun reloadResource(articleId: String)

    fun translateComment(comment: ArticleComment) {
        if (translateState.value is Resource.Loading) return
        // When toggleTranslation returns true, no request is made and translateState is left
        // unchanged.
        if (comment.toggleTranslation()) return
        viewModelScope.launch {
            _translateState.value = Resource.Loading()
            val result = restRepository.translateComment(comment)
            if (result is Resource.Success) {
                // The translated text is stored on the comment object itself; the flow only
                // signals Success(Unit).
                comment.translation = result.data
                _translateState.value = Resource.Success(Unit)
            } else {
                _translateState.value = result as Resource<Unit>
            }
        }
    }

    /**
     * The lookup is cancelled before the value is cleared, so a late response cannot fill the
     * suggestions back in.
     */
    fun resetMentionSuggestions() {
        mentionSuggestionsJob?.cancel()
        _mentionSuggestions.value = Resource.Nothing()
    }

    /**
     * This flag only turns on; nothing here sets it back to false.
     */
    fun initializedScroll() {
        _initializedScroll.value = true
    }
}
