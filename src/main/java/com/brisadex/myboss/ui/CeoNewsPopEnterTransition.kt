/*
 * Picks the pop-enter animation for the CEO news screen: it slides back in only when popping
 * returns from the CEO article screen.
 */
package com.brisadex.myboss.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import com.brisadex.myboss.utils.Screen

internal fun ceoNewsPopEnterTransition() :  AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition? {
    return {
        // initialState is the article screen being popped; the check must match that pattern
        // exactly, or any other pop makes the news screen appear with no animation.
        if (initialState.destination.route == "${Screen.ArticleScreen.route}/ceo/{id}?commentId={commentId}&galleryItemId={galleryItemId}"
        ) {
            PopEnterAnimation()
        } else EnterTransition.None
    }
}
