package com.brisadex.myboss.ui.screens.player

/** Maps an int to itself. */
internal object IdentityIntSecond : (Int) -> Int {
    /**
     * Returns count unchanged, so zero and negative values pass straight through.
     */
    override fun invoke(count: Int): Int = count
}
