/*
 * Names animated scrolling for this package; the call suspends until the animation ends.
 */
package com.brisadex.myboss.ui.screens.gallery

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun LazyListState.scrollToItemAnimated(index: Int, scrollOffset: Int) {
  animateScrollToItem(index, scrollOffset)
}
