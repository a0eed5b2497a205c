/*
 * Turns a scroll-offset callback into a jump to a fixed list index through scrollToItemAt,
 * launched on the given scope.
 */
package com.brisadex.myboss.ui.screens.gallery

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollToCommentFieldAction(
  private val coroutineScope: CoroutineScope,
  private val lazyListState: LazyListState,
  private val index: Int,
) : Function1<
  Int,
    Unit
> {
  override fun invoke(scrollOffset: Int) {
    // launch returns at once, so invoke never suspends and its caller is not told when the scroll
    // finishes.
    coroutineScope.launch {
      scrollToItemAt(lazyListState, index, scrollOffset)
    }
  }
}
