package com.brisadex.myboss.models

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A full article as the article screen shows it. The texts that can be translated (title, gallery
 * title and description, content) are gathered in originalArticle; articleContent is what the
 * screen shows, the original or its translation. Equality compares the constructor values only,
 * not the translation.
 */
data class Article(
    val id: String,
    val headline: String?,
    val mainImageThumbnailUrl: String?,
    val mainImageVideoUrl: String?,
    val content: List<ArticleContentItem>?,
    val date: String?,
    val userGalleryEnabled: Boolean,
    val galleryTitle: String?,
    val galleryDescription: String?,
    val userGalleryItems: List<UserGalleryItem>?,
    val commentsEnabled: Boolean,
    val comments: List<ArticleComment>?,
    val articleEmojis: EmojisWrapper,
    val isArticleLiked: Boolean,
    val pollData: ArticlePollData,
    val pollEnabled: Boolean,
) {
    /**
     * The untranslated texts. translateTitle and translateDescription are only set in a
     * translation, where they hold the translated back button text and description.
     */
    val originalArticle = TranslatableArticle(
        title = headline,
        userGalleryTitle = galleryTitle,
        userGalleryDescription = galleryDescription,
        content = content,
        translateTitle = null,
        translateDescription = null,
    )

    private val _articleContent = MutableStateFlow(originalArticle)
    val articleContent: StateFlow<TranslatableArticle> = _articleContent

    private val _translationShown = MutableStateFlow(false)
    val translationShown: StateFlow<Boolean> = _translationShown

    /**
     * The fetched translation. Setting it also shows it.
     */
    var translation: TranslatableArticle? = null
        set(value) {
            field = value
            if (value != null) {
                _articleContent.value = value
                _translationShown.value = true
            }
        }

    /**
     * Switches between the original and a translation already fetched, and returns true. Returns
     * false, changing nothing, when the original is shown and no translation exists yet, so the
     * caller has to fetch one.
     */
    fun toggleTranslation(): Boolean {
        if (_translationShown.value) {
            _articleContent.value = originalArticle
            _translationShown.value = false
            return true
        }
        val translated = translation ?: return false
        _articleContent.value = translated
        _translationShown.value = true
        return true
    }
}
