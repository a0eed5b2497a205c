/*
 * Function object that accepts a toggle state and ignores it.
 */
package com.brisadex.myboss.ui.screens.more.business_card.edit

object BusinessCardDropDownNoopToggle : (Boolean) -> Unit {
    override fun invoke(p: Boolean) { }
}
