/*
 * Supplies the contact screen as a navigation destination's content, forwarding the controller and
 * snackbar callback captured when the instance was built.
 */
package com.brisadex.myboss.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.brisadex.myboss.ui.screens.more.contact.ContactScreen

internal class NavigationGraphLambda19(
    private val navController: NavHostController,
    private val showSnackBar: (String) -> Unit,
) {
  /**
   * Must run inside composition; the animation scope and back stack entry are ignored, so no route
   * arguments reach the screen.
   */
  @Composable
  operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
    ContactScreen(navController, showSnackBar)
  }
}
