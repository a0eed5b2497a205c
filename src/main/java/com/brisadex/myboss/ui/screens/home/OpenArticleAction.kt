/*
 * When invoked, navigates to the article screen for the held article, passing its id and "home" to
 * the route builder.
 */
package com.brisadex.myboss.ui.screens.home

import androidx.navigation.NavController
import com.brisadex.myboss.models.HomeArticle
import com.brisadex.myboss.utils.Screen

internal class OpenArticleAction(
    private val navController: NavController,
    private val articleData: HomeArticle,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.ArticleScreen.withId(articleData.id, "home"))
    }
}
