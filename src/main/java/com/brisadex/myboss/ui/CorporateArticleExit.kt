/*
 * Chooses the exit transition for a screen being left: ExitAnimation when heading to a corporate
 * article, and no animation for any other destination.
 */
package com.brisadex.myboss.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.brisadex.myboss.utils.Screen

internal object CorporateArticleExit : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // This is matched against the route template with its placeholders, which is what a
        // destination's route holds, not the filled-in path.
        return if (scope.targetState.destination.route == (Screen.ArticleScreen.route + "/corporate/{id}?commentId={commentId}&galleryItemId={galleryItemId}")) {
            scope.ExitAnimation()
        } else {
            ExitTransition.None
        }
    }
}
