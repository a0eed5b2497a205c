/*
 * Holds one dashboard value: a required number plus an optional note and color.
 */
package com.brisadex.myboss.models

data class DashboardData(
    val value: Double,
    val note: String?,
    val color: String?
)
