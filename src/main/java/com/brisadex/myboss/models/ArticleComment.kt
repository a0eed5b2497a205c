package com.brisadex.myboss.models

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * One comment of an article or of a gallery item (galleryItemId is null for article comments). A
 * reply carries the id of the comment it answers in replyToCommentId. mentions holds the
 * ";"-separated "id|userPrincipalName|businessCardUrl|displayName" entries the comment was sent
 * with. A text of the form "asset_<id>" is a GIF comment.
 *
 * textState is what the screen shows: the original text, or its translation once one has been
 * fetched and is switched on. Equality compares the constructor values only, not the translation.
 */
data class ArticleComment(
    val commentId: String,
    val originalText: String,
    val authorUserId: String,
    val authorName: String,
    val date: String?,
    val replyToCommentId: String?,
    val emojiWrapper: EmojisWrapper,
    val isCommentLiked: Boolean,
    val mentions: String?,
    val galleryItemId: String?,
) {
    private val _textState = MutableStateFlow(originalText)
    val textState: StateFlow<String> = _textState

    private val _translationShown = MutableStateFlow(false)
    val translationShown: StateFlow<Boolean> = _translationShown

    /**
     * The fetched translation. Setting it also shows it.
     */
    var translation: String? = null
        set(value) {
            field = value
            if (value != null) {
                _textState.value = value
                _translationShown.value = true
            }
        }

    /**
     * Switches between the original text and a translation already fetched, and returns true.
     * Returns false, changing nothing, when the original is shown and no translation exists yet,
     * so the caller has to fetch one.
     */
    fun toggleTranslation(): Boolean {
        if (_translationShown.value) {
            _textState.value = originalText
            _translationShown.value = false
            return true
        }
        val translated = translation ?: return false
        _textState.value = translated
        _translationShown.value = true
        return true
    }
}
