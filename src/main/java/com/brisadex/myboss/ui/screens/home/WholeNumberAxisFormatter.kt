/*
 * Labels axis values as integers by truncating toward zero, so 2.9 shows as 2 and -1.5 as -1.
 */
package com.brisadex.myboss.ui.screens.home

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

class WholeNumberAxisFormatter : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase): String = value.toInt().toString()
}
