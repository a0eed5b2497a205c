/*
 * Groups titled dashboard items with a footnote and a countdown-visibility flag.
 */
package com.brisadex.myboss.models

data class Dashboard(
    val title: String?,
    val show_after_countdown: Boolean?,
    val items: List<DashboardItem>?,
    val footnote: String?
)
