/*
 * Like the comment-field action, but scrolls with animation and keeps the target index fixed,
 * taking only the offset on each call.
 */
package com.brisadex.myboss.ui.screens.gallery

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollToInitialCommentAction(
  private val coroutineScope: CoroutineScope,
  private val lazyListState: LazyListState,
  private val index: Int,
) : Function1<
  Int,
    Unit
> {
  override fun invoke(scrollOffset: Int) {
    // Each call starts its own coroutine, and a newer scroll on the same LazyListState cancels one
    // still running.
    coroutineScope.launch {
      lazyListState.scrollToItemAnimated(index, scrollOffset)
    }
  }
}
