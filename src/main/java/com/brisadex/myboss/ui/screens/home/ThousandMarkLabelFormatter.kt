package com.brisadex.myboss.ui.screens.home

import com.github.mikephil.charting.formatter.ValueFormatter

//Formatter for the Y Axis Labels
//Same as ThousandMarkFormatter

internal class ThousandMarkLabelFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        // Truncates to Int first, so decimal tick values lose their fraction.
        return valueToThousandMarkString(value.toInt())
    }
}
