/*
 * Supplies the business card screen as a destination's content, forwarding the controller,
 * snackbar callback and bottom-sheet opener captured at construction, so changing these requires
 * rebuilding the instance.
 */
package com.brisadex.myboss.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.brisadex.myboss.ui.screens.more.business_card.BusinessCardScreen
import com.brisadex.myboss.utils.BottomSheetData

internal class NavigationGraphLambda29(
    private val navController: NavHostController,
    private val showSnackBar: (String) -> Unit,
    private val openPopOver: (BottomSheetData) -> Unit,
) {
  /**
   * Called from composition; neither the animation scope nor the back stack entry is passed on to
   * the screen.
   */
  @Composable
  operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
    BusinessCardScreen(navController, showSnackBar, openPopOver)
  }
}
