/*
 * Builds a LineChart with the description, right axis and legend hidden and scaling turned off.
 */
package com.brisadex.myboss.ui.screens.home

import android.content.Context
import com.github.mikephil.charting.charts.LineChart

internal object LineChartFactory : (Context) -> LineChart {
    override fun invoke(context: Context): LineChart {
        return LineChart(context).apply {
            description.isEnabled = false
            axisRight.isEnabled = false
            legend.isEnabled = false
            // Turns off pinch and drag zoom on both axes.
            setScaleEnabled(false)
            extraBottomOffset = 5f
        }
    }
}
