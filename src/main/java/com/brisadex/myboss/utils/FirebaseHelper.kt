/*
 * Logs one analytics event per article, named "article_" plus its id, with category and name
 * parameters; Hilt supplies the application context used to get the FirebaseAnalytics instance.
 */
package com.brisadex.myboss.utils

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class FirebaseHelper @Inject constructor(@ApplicationContext private val context: Context) {
    fun logArticle(articleId: String) {
        FirebaseAnalytics.getInstance(context).logEvent("article_$articleId", Bundle().apply {
            putString("category", "article")
            putString("name", articleId)
        })
    }
}
