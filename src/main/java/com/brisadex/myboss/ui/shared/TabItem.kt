/*
 * Defines a closed set of tab entries, each a singleton object that pairs a route string with a
 * string resource id for its title and a drawable resource id for its icon. Most objects also
 * carry a compile-time tag constant, but WebTab does not.
 */
package com.brisadex.myboss.ui.shared

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.brisadex.myboss.R

/**
 * Sealed, so a `when` over TabItem can cover every tab without an else branch.
 */
sealed class TabItem(
    val route: String,
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
) {
    data object HomeTab: TabItem("tab_home", R.string.menu_home, R.drawable.ic_menu_home) {
        const val tag = "home"
    }

    data object GlobalNewsTab: TabItem("tab_global_news", R.string.menu_global_news, R.drawable.ic_menu_global_news) {
        const val tag = "global"
    }

    data object CorporateNewsTab: TabItem("tab_corporate_news", R.string.menu_corporate_news, R.drawable.ic_menu_corporate_news) {
        const val tag = "corporate"
    }

    data object CeoNewsTab: TabItem("tab_ceo_news", R.string.menu_ceo_news, R.drawable.ic_menu_ceo_news) {
        const val tag = "ceo"
    }

    /**
     * Has no tag constant, so no TabItem.WebTab.tag exists.
     */
    data object WebTab: TabItem("tab_web", R.string.menu_web, R.drawable.ic_menu_web)

    data object IntranetTab: TabItem("tab_intranet", R.string.menu_intranet, R.drawable.ic_menu_intranet) {
        const val tag = "intranet"
    }

    data object MoreTab: TabItem("tab_more", R.string.menu_more, R.drawable.ic_menu_more) {
        const val tag = "more"
    }

}
