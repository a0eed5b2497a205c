package com.brisadex.myboss.ui.screens.player

import androidx.navigation.NavController

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay

/** Pops the back stack, after a short delay when the video needs to be turned. */
internal suspend fun popBackAfterVideoTurn(
    needToTurnVideo: Ref.BooleanRef,
    navController: NavController,
) {
    // The flag is read once, and the 400 ms wait happens only when it is true.
    if (needToTurnVideo.element) delay(400L)
    navController.popBackStack()
}
