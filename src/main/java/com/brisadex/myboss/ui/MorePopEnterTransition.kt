/*
 * Chooses the enter animation for this destination when a back navigation reveals it, keyed on the
 * route of the screen being left; as a stateless object implementing the function type, it can be
 * passed wherever such a transition function is expected.
 */
package com.brisadex.myboss.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import com.brisadex.myboss.utils.Screen

internal object MorePopEnterTransition : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
  // Animate only when coming back from one of these screens; otherwise no enter transition.
  override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
    when (scope.initialState.destination.route) {
          // The {url} placeholder is part of the match because destination.route holds the
          // declared route template, not the filled-in URL.
          Screen.FeatureWebScreen.route + "/{url}"-> {
              return scope.PopEnterAnimation()}
          Screen.SettingsScreen.route-> {
              return scope.PopEnterAnimation()}
          Screen.BusinessCardScreen.route-> {
              return scope.PopEnterAnimation()}
          Screen.AudioBookScreen.route-> {
              return scope.PopEnterAnimation()}
          else-> {
              return EnterTransition.None}
          }
  }
}
