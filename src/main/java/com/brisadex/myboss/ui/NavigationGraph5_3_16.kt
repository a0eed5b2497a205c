package com.brisadex.myboss.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

/**
 * Enter transition of the social wall detail when the screen above it pops.
 */
internal object NavigationGraph5_3_16 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? {
        return scope.PopEnterAnimation()
    }
}
