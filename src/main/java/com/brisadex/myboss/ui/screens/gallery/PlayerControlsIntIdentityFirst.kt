/*
 * Returns its Int argument unchanged, as a reusable identity function.
 */
package com.brisadex.myboss.ui.screens.gallery

internal object PlayerControlsIntIdentityFirst : Function1<Int, Int> {
    override fun invoke(value: Int): Int {
        return value
    }
}
