package com.brisadex.myboss.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.brisadex.myboss.models.DashboardItem

// A plain class: the JVM gets no bridge for a class that implements a composable function type.
internal class DashboardItemContent(private val items: List<DashboardItem>) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val item = items[index]
        // Only the "value", "pie" and "bar" types render; any other type draws nothing at that
        // index.
        when (item.type) {
            "value" -> DashboardRowValueItem(item)
            "pie" -> DashboardRowPieChart(item)
            "bar" -> DashboardBarChart(item)
        }
    }
}
