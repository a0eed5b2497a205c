/*
 * Suspends while the lazy list animates to the item at index, shifted by offset pixels.
 */
package com.brisadex.myboss.ui.screens.gallery

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToItemAt(
    lazyListState: LazyListState,
    index: Int,
    offset: Int
) {
    lazyListState.animateScrollToItem(index, offset)
}
