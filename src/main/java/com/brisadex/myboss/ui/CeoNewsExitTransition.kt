/*
 * Picks the exit animation for the CEO news screen: it slides out only when the CEO article screen
 * opens on top.
 */
package com.brisadex.myboss.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.brisadex.myboss.utils.Screen

internal fun ceoNewsExitTransition() :  AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition? {
    return {
        // The route is compared with the pattern string, placeholders included, because
        // destination.route holds the pattern; a navigation to ".../ceo/42?commentId=5" still
        // produces that pattern here.
        if (targetState.destination.route == "${Screen.ArticleScreen.route}/ceo/{id}?commentId={commentId}&galleryItemId={galleryItemId}"
        ) {
            ExitAnimation()
        } else ExitTransition.None
    }
}
