/*
 * Wraps PopEnterAnimation in an object of the transition function type, for use as a
 * popEnterTransition argument that is the same for every back navigation.
 */
package com.brisadex.myboss.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

internal object NavigationGraph5_4_12 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? {
        return scope.PopEnterAnimation()
    }
}
