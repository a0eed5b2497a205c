/*
 * Stores the chosen line chart mode in the view model, then sets the shared expanded flag to
 * false.
 */
package com.brisadex.myboss.ui.screens.home

import androidx.compose.runtime.MutableState

internal class SelectChartModeAction(
    private val homeViewModel: HomeViewModel,
    private val mode: LineChartMode,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        homeViewModel.setSelectedLineChartMode(mode)
        expanded.value = false
    }
}
