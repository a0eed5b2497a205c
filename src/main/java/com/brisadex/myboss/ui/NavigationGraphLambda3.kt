/*
 * Supplies the more screen as a destination's content, forwarding the controller, the
 * activity-level view model, the snackbar callback and the bottom-sheet opener, all captured at
 * construction; of these classes, only this one hands a view model to its screen.
 */
package com.brisadex.myboss.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.brisadex.myboss.MainActivityViewModel
import com.brisadex.myboss.ui.screens.more.MoreScreen
import com.brisadex.myboss.utils.BottomSheetData

internal class NavigationGraphLambda3(
    private val navController: NavHostController,
    private val mainActivityViewModel: MainActivityViewModel,
    private val showSnackBar: (String) -> Unit,
    private val openPopOver: (BottomSheetData) -> Unit,
) {
  /**
   * Composable entry point; scope and entry are ignored, so the screen reads its state from the
   * passed view model instead.
   */
  @Composable
  operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
    MoreScreen(navController, mainActivityViewModel, showSnackBar, openPopOver)
  }
}
