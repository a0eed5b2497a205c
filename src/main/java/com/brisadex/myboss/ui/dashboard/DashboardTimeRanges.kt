/*
 * Integer codes for dashboard time ranges, from five years down to one day.
 */
package com.brisadex.myboss.ui.dashboard

const val FIVE_YEARS = 0
const val YEAR = 1
const val YEAR_TO_DATE = 2
const val HALF_YEAR = 3
const val MONTH = 4
const val DAY = 5
