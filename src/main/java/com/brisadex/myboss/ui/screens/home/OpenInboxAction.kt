/*
 * Each time it is invoked, navigates to the inbox screen's route using the held NavController.
 */
package com.brisadex.myboss.ui.screens.home

import androidx.navigation.NavController
import com.brisadex.myboss.utils.Screen

internal class OpenInboxAction(
    private val navController: NavController,
): () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.InboxScreen.route)
    }
}
