/*
 * Scales a size to a fifth and truncates the result, so 100 gives 20 and 4 gives 0.
 */
package com.brisadex.myboss.ui

internal object ExitAnimationScale : (Int) -> Int {
    override fun invoke(size: Int): Int {
        return (size * 0.2f).toInt()
    }
}
