package com.brisadex.myboss.ui.screens.home

import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// The two formatting helpers of the old Utils object that the home charts use, with the fixed
// locale and the date helper they need.

/**
 * Dates and numbers use this fixed locale, not the device one.
 */
private val locale = Locale.ENGLISH

private fun formatDate(pattern: String, date: Date): String {
    with(SimpleDateFormat(pattern, locale)) {
        return this.format(date)
    }
}

fun convertSecondsToTime(seconds: Int?, pattern: String): String {
    // 1000L widens to Long before multiplying, so large second counts cannot overflow Int. A
    // null input formats the epoch start.
    val date = Date((seconds ?: 0) * 1000L)
    return formatDate(pattern, date)
}

fun valueToThousandMarkString(value: Int) : String {
    // The fixed English locale always groups with commas, whatever the device locale. Example:
    // 1234567 gives "1,234,567".
    with(NumberFormat.getInstance(locale) as DecimalFormat) {
        applyPattern("#,###")
        return this.format(value)
    }
}
