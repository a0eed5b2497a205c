/*
 * Describes one dashboard entry; data maps string keys to DashboardData values.
 */
package com.brisadex.myboss.models

data class DashboardItem(
    val type: String?,
    val title: String?,
    val subtitle: String?,
    val baseline: String?,
    val data: Map<String, DashboardData>?
)
