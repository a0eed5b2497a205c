/*
 * Picks the exit transition by destination: ExitAnimation when leaving for a home-tag article, the
 * social wall or the inbox, and no animation for anything else.
 */
package com.brisadex.myboss.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.brisadex.myboss.utils.Screen

internal object RouteExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // Route templates must match exactly, so an article route under another tag, or one with a
        // different argument pattern, falls to the else branch.
        return when (scope.targetState.destination.route) {
            (Screen.ArticleScreen.route + "/home/{id}?commentId={commentId}&galleryItemId={galleryItemId}") -> {
                scope.ExitAnimation()
            }
            (Screen.SocialWall.route) -> {
                scope.ExitAnimation()
            }
            (Screen.InboxScreen.route) -> {
                scope.ExitAnimation()
            }
            else -> {
                ExitTransition.None
            }
        }
    }
}
