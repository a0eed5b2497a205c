package com.brisadex.myboss.ui.screens.home

import androidx.annotation.StringRes
import com.brisadex.myboss.R
import com.brisadex.myboss.models.DashboardData
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * The time ranges the line chart of a "stock" dashboard item can show, in the order of the mode
 * menu. DAY shows today's points, every other mode the points before today.
 */
enum class LineChartMode {
    FIVE_YEARS,
    YEAR,
    YEAR_TO_DATE,
    HALF_YEAR,
    MONTH,
    DAY
}

/**
 * The label of a mode, as a string resource id.
 */
@StringRes
fun getLineChartModeText(mode: LineChartMode): Int {
    return when (mode) {
        LineChartMode.FIVE_YEARS -> R.string.line_chart_mode_five_years
        LineChartMode.YEAR -> R.string.line_chart_mode_year
        LineChartMode.YEAR_TO_DATE -> R.string.line_chart_mode_year_to_date
        LineChartMode.HALF_YEAR -> R.string.line_chart_mode_half_year
        LineChartMode.MONTH -> R.string.line_chart_mode_month
        LineChartMode.DAY -> R.string.line_chart_mode_day
    }
}

/**
 * The points of a line chart item that fall into the given mode, keyed by their timestamp in
 * seconds and sorted by it. The keys must be second counts that fit in an Int, as the axis
 * formatter reads them.
 */
internal fun getLineChartDates(
    data: Map<String, DashboardData>,
    mode: LineChartMode
): Map<String, Double> {
    // Midnight today in the device time zone: points from then on are today's, earlier ones the
    // history.
    val today = GregorianCalendar().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    val todaySeconds = today.timeInMillis / 1000

    val fromSeconds = when (mode) {
        LineChartMode.FIVE_YEARS -> secondsBefore(today, Calendar.YEAR, 5)
        LineChartMode.YEAR -> secondsBefore(today, Calendar.YEAR, 1)
        LineChartMode.YEAR_TO_DATE -> (today.clone() as Calendar).run {
            set(Calendar.DAY_OF_YEAR, 1)
            timeInMillis / 1000
        }
        LineChartMode.HALF_YEAR -> secondsBefore(today, Calendar.MONTH, 6)
        LineChartMode.MONTH -> secondsBefore(today, Calendar.MONTH, 1)
        LineChartMode.DAY -> todaySeconds
    }

    return data.filterKeys { key ->
        val seconds = key.toLong()
        if (mode == LineChartMode.DAY) {
            seconds >= todaySeconds
        } else {
            seconds in fromSeconds until todaySeconds
        }
    }.mapValues { it.value.value }.toSortedMap(SortedByKeyComparator())
}

private fun secondsBefore(today: Calendar, field: Int, amount: Int): Long {
    return (today.clone() as Calendar).run {
        add(field, -amount)
        timeInMillis / 1000
    }
}
