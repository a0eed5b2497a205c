/*
 * When invoked with a NavGraphBuilder, adds the intranet tag's article routes to it and passes the
 * held controller, view model and callbacks on unchanged.
 */
package com.brisadex.myboss.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.brisadex.myboss.MainActivityViewModel
import com.brisadex.myboss.utils.BottomSheetData

internal class IntranetArticleRoute(
    private val navController: NavHostController,
    private val mainActivityViewModel: MainActivityViewModel,
    private val openPopOver: (BottomSheetData?) -> Unit,
    private val showSnackBar: (String) -> Unit,
) : (NavGraphBuilder) -> Unit {

    /**
     * The routes join whatever graph builder is passed in, and nothing from the call is kept.
     */
    override fun invoke(navigation: NavGraphBuilder) {
        // Registers article routes under the "intranet" tag, without animation and with a fixed
        // article id as the default.
        navigation.articleNavigation(
            tag = "intranet",
            navController = navController,
            mainActivityViewModel = mainActivityViewModel,
            openPopOver = openPopOver,
            showSnackBar = showSnackBar,
            withAnimation = false,
            articleDefaultValue = "8124"
        )
    }

}
