/*
 * Formats chart values with valueToThousandMarkString after truncating them toward zero, so 1234.9
 * is formatted as 1234.
 */
package com.brisadex.myboss.ui.screens.home

import com.github.mikephil.charting.formatter.ValueFormatter

//Formatter for the Thousand Mark
internal class ThousandMarkFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return valueToThousandMarkString(value.toInt())
    }
}
