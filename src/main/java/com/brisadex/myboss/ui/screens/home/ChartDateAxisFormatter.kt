/*
 * Turns an x-axis position into a time or date label by rounding it to an index into the dates
 * map's keys and formatting that key, parsed as an Int, with convertSecondsToTime.
 */
package com.brisadex.myboss.ui.screens.home

import androidx.compose.runtime.State
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import kotlin.math.roundToInt

//Formatter for the X axis Date

internal class ChartDateAxisFormatter(
    private val dates: Map<String, Double>,
    private val selectedLineChartModeState: State<LineChartMode>,
) : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase): String {
        // With 3 dates, 2.6 rounds to 3 and gets an empty label.
        val finalValue = if (value.roundToInt() < dates.size) {
            value.roundToInt()
        } else {
            -1
        }

        if (finalValue == -1) {
            return ""
        }

        // Hour and minutes for DAY, day and month for other mode
        if (selectedLineChartModeState.value == LineChartMode.DAY) {
            // The mode is read from the state on each call.
            return convertSecondsToTime(
                dates.keys.toList()[finalValue].toInt(),
                "HH:mm",
            )
        } else {
            return convertSecondsToTime(
                dates.keys.toList()[finalValue].toInt(),
                "dd.MM",
            )
        }
    }
}
