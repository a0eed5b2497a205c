/*
 * Persists app settings and per-item user state in one private SharedPreferences file, and every
 * write goes through apply, so it is saved asynchronously. The Config object and the GIF list are
 * kept as Gson JSON strings and parsed again on each read. Like types, poll votes, view flags and
 * last-view times are stored under keys built from article, comment or gallery ids, so each item
 * has its own entry. initLanguage seeds the language once, and until then getLanguage falls back
 * to "en".
 */
package com.brisadex.myboss.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brisadex.myboss.availableLanguages
import com.brisadex.myboss.models.Config
import com.brisadex.myboss.models.GIF
import java.util.Locale

class PreferencesHelper(val context: Context) {

    private val pref: SharedPreferences =
        context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val PREF_FILE_NAME = "my-hugo-boss"
        private const val PREF_LANGUAGE = "PREF_LANGUAGE"
        private const val PREF_CONFIG = "PREF_CONFIG"
        private const val PREF_IS_DEBUG = "PREF_IS_DEBUG"
        private const val PREF_GIFS = "PREF_GIFS"
    }

    fun setDebug(value: Boolean) = run { pref.edit().putBoolean(PREF_IS_DEBUG, value).apply() }

    fun isDebug(): Boolean = pref.getBoolean(PREF_IS_DEBUG, false)

    /**
     * The "en" fallback is only returned, never written, so initLanguage still sees the key as
     * missing.
     */
    fun getLanguage(): String = pref.getString(PREF_LANGUAGE, null) ?: "en"

    fun setLanguage(lang: String) = run { pref.edit().putString(PREF_LANGUAGE, lang).apply() }

    /**
     * Runs only while no language is stored. It keeps the device locale's language if it equals
     * one of the shortCode strings of availableLanguages, and otherwise stores "en". For example,
     * a device set to "fr" with no "fr" entry in the list saves "en".
     */
    fun initLanguage(): Unit =
        if (pref.getString(PREF_LANGUAGE, null) == null) {
            val currentLang = if (Locale.getDefault().language in availableLanguages.map {
                    context.getString(
                        it.shortCode
                    )
                }
            ) Locale.getDefault().language else "en"
            setLanguage(currentLang)
        } else Unit

    fun getGifs(): List<GIF>? =
        pref.getString(PREF_GIFS, null)?.let {
            // The TypeToken carries the List<GIF> element type, so Gson builds GIF objects rather
            // than generic maps.
            Gson().fromJson(it, object : TypeToken<List<GIF>>() {}.type)
        }

    fun setGifs(gifs: List<GIF>?) = pref.edit().putString(PREF_GIFS, Gson().toJson(gifs)).apply()

    fun getArticleLikeType(articleId: String): Int =
        pref.getInt("is_article_${articleId}_liked_type", -1)

    /**
     * The getter takes the comment id first, while the setter and remover take the article id
     * first; the key itself always puts the comment id first.
     */
    fun getCommentLikeType(commentId: String, articleId: String): Int =
        pref.getInt("is_comment_${commentId}_of_article_${articleId}_liked_type", -1)

    fun getGalleryItemLikeType(galleryItemId: String): Int =
        pref.getInt("is_gallery_${galleryItemId}_liked_type", -1)

    fun setArticleLikeType(articleId: String, likeType: Int) {
        pref.edit().putInt("is_article_${articleId}_liked_type", likeType).apply()
    }

    fun setCommentLikeType(articleId: String, commentId: String, likeType: Int) {
        pref.edit()
            .putInt("is_comment_${commentId}_of_article_${articleId}_liked_type", likeType).apply()
    }

    fun setGalleryItemLikeType(galleryItemId: String, likeType: Int) {
        pref.edit().putInt("is_gallery_${galleryItemId}_liked_type", likeType).apply()
    }

    fun removeArticleLikeType(articleId: String) {
        pref.edit().remove("is_article_${articleId}_liked_type").apply()
    }

    fun removeCommentLikeType(articleId: String, commentId: String) {
        pref.edit().remove("is_comment_${commentId}_of_article_${articleId}_liked_type").apply()
    }

    fun removeGalleryItemLikeType(galleryItemId: String) {
        pref.edit().remove("is_gallery_${galleryItemId}_liked_type").apply()
    }

    /**
     * A like counts as present for any stored type except -1, which is also the default for a
     * missing key, so a stored -1 reads as not liked.
     */
    fun isArticleLiked(articleId: String): Boolean =
        pref.getInt("is_article_${articleId}_liked_type", -1) != -1

    fun isCommentLiked(articleId: String, commentId: String): Boolean =
        pref.getInt("is_comment_${commentId}_of_article_${articleId}_liked_type", -1) != -1

    fun isGalleryItemLiked(galleryItemId: String): Boolean =
        pref.getInt("is_gallery_${galleryItemId}_liked_type", -1) != -1

    fun setPollVoted(articleId: String) {
        pref.edit().putBoolean("has_article_${articleId}_voted", true).apply()
    }

    fun isPollVoted(articleId: String): Boolean = pref.getBoolean("has_article_${articleId}_voted", false)

    fun isArticleViewed(articleId: String): Boolean =
        pref.getBoolean("is_article_${articleId}_viewed", false)

    fun setArticleViewed(articleId: String) {
        pref.edit().putBoolean("is_article_${articleId}_viewed", true).apply()
    }

    fun setArticleLastViewed(articleId: String) {
        // The value is stored in whole seconds, not milliseconds, so readers must compare it
        // against seconds.
        val currentUnixTs = System.currentTimeMillis() / 1000L
        pref.edit().putLong("article_${articleId}_last_viewed", currentUnixTs).apply()
    }

    /**
     * Long.MIN_VALUE marks an article that has never had a last-view time saved.
     */
    fun getArticleLastViewed(articleId: String): Long =
        pref.getLong("article_${articleId}_last_viewed", Long.MIN_VALUE)

    /**
     * A missing key yields an empty set rather than null.
     */
    fun getDeletedNotifications(): Set<String> = pref.getStringSet("deleted_notifications", null) ?: setOf()

    /**
     * The given set replaces any earlier one as a whole, so callers must pass every id they want
     * kept.
     */
    fun setDeletedNotifications(prevSet: Set<String>) {
        pref.edit().putStringSet("deleted_notifications", prevSet).apply()
    }

    fun getConfig(): Config? =
        pref.getString(PREF_CONFIG, null)?.let {
            // Returns null when no config has been saved yet.
            Gson().fromJson(it, object : TypeToken<Config>() {}.type)
        }

    fun setConfig(config: Config?) = pref.edit().putString(PREF_CONFIG, Gson().toJson(config)).apply()
}
