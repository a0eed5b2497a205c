/*
 * Turns a bar's index into its label: the key at that index, with an asterisk added when the note
 * at that index is not empty.
 */
package com.brisadex.myboss.ui.screens.home

import com.github.mikephil.charting.formatter.ValueFormatter

//Formatter for the Labels in the bars
internal class BarLabelFormatter(
    private val notes: List<String>,
    private val keys: List<String>,
) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        // For example, a value of 2.7 truncates to index 2.
        val suffix = if (notes[value.toInt()] != "") {
            "*"
        } else {
            ""
        }
        return keys[value.toInt()] + suffix
    }
}
