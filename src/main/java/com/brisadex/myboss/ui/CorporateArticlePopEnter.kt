/*
 * Chooses the enter transition for a screen that comes back on pop: PopEnterAnimation when
 * returning from a corporate article, and no animation otherwise.
 */
package com.brisadex.myboss.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import com.brisadex.myboss.utils.Screen

internal object CorporateArticlePopEnter : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // On pop, initialState is the article being removed, and its route template with
        // placeholders is what gets compared.
        return if (scope.initialState.destination.route == (Screen.ArticleScreen.route + "/corporate/{id}?commentId={commentId}&galleryItemId={galleryItemId}")) {
            scope.PopEnterAnimation()
        } else {
            EnterTransition.None
        }
    }
}
