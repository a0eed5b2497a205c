/*
 * Callback that, for each position it receives, launches a coroutine in the given scope that runs
 * ScrollToPositionAnimation, so the caller does not wait for the scroll.
 */
package com.brisadex.myboss.ui.screens.more.business_card.edit

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollToPositionOnLaunch(
    private val coroutineScope: CoroutineScope,
    private val scrollState: ScrollState,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        coroutineScope.launch(block = ScrollToPositionAnimation(scrollState, position))
    }
}
