/*
 * Shows the text for one line chart mode in gold, resolving the string resource id through
 * getLineChartModeText.
 */
package com.brisadex.myboss.ui.screens.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.brisadex.myboss.R

/**
 * One instance is made per mode, and the mode fixed at construction decides the text.
 */
internal class LineChartModeLabel(private val mode: LineChartMode) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Text(
            text = stringResource(id = getLineChartModeText(mode)),
            color = colorResource(id = R.color.gold),
        )
    }
}
