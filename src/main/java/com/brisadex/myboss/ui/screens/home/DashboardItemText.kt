package com.brisadex.myboss.ui.screens.home

import com.brisadex.myboss.models.DashboardItem

/**
 * Returns the dashboard item text string
 *
 * @param it Dashboard Item
 * @return Dashboard Item Text
 */
internal object DashboardItemText : (DashboardItem) -> String {
    override fun invoke(it: DashboardItem): String {
        // Title and subtitle joined with one space between them.
        return "${it.title} ${it.subtitle}"
    }
}
