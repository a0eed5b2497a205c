package com.brisadex.myboss.ui

import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.brisadex.myboss.R
import com.brisadex.myboss.ui.screens.web.WebScreen
import com.brisadex.myboss.utils.Screen

internal class WebRouteGraph(
    private val navController: NavHostController
) : (NavGraphBuilder) -> Unit {

    override fun invoke(navigation: NavGraphBuilder) {
        navigation.composable(Screen.WebScreen.route) {
            // Always loads one fixed address (the portal page, a setting), whatever arguments the
            // route carries. As a tab root it has no toolbar, and links tapped in the page open in
            // the browser.
            WebScreen(
                url = stringResource(R.string.PORTAL_URL),
                shouldOverrideUrl = true,
                navController = navController
            )
        }
    }

}
