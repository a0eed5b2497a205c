/*
 * Builds a PieChart that shows its values as percentages with no entry labels, an empty center
 * text and an empty no-data text. The legend runs horizontally along the bottom left and wraps its
 * words.
 */
package com.brisadex.myboss.ui.screens.home

import android.content.Context
import android.graphics.Color
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend

internal object PieChartFactory : (Context) -> PieChart {
    override fun invoke(context: Context): PieChart {
        return PieChart(context).apply {
            // General
            setUsePercentValues(true)
            description.isEnabled = false
            isRotationEnabled = true

            // Values near 1 make a flung rotation keep spinning longer, so 0.9 slows it only
            // slightly.
            dragDecelerationFrictionCoef = 0.9f
            rotationAngle = 0f

            // PieChart Highlight Gesture
            isHighlightPerTapEnabled = true

            // Hole
            centerText = ""
            centerTextSize = 18f
            setDrawEntryLabels(false)

            contentDescription = ""
            // The hole radius is a percent of the pie radius, so the hole spans half of it.
            holeRadius = 50f
            extraBottomOffset = 0f

            // don't show text when empty
            noDataText = ""

            // Legend
            legend.apply {
                textColor = Color.BLACK
                orientation = Legend.LegendOrientation.HORIZONTAL
                verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
                horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
                isWordWrapEnabled = true
                yOffset = 0f
            }
        }
    }
}
