/*
 * A callable action that launches a coroutine in the given scope to animate the list back to its
 * first item, and returns at once.
 */
package com.brisadex.myboss.ui.screens.gallery

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollToTopAction(
    private val coroutineScope: CoroutineScope,
    private val lazyListState: LazyListState
) : Function0<Unit> {
    override fun invoke() {
        coroutineScope.launch {
            lazyListState.animateScrollToItem(0)
        }
    }
}
