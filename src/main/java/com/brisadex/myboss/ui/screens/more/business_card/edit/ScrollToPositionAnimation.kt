/*
 * Suspend block, shaped to be passed to launch, that animates the scroll state to the given pixel
 * position with a 400 ms tween.
 */
package com.brisadex.myboss.ui.screens.more.business_card.edit

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

class ScrollToPositionAnimation(
    private val scrollState: ScrollState,
    private val position: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        scrollState.animateScrollTo(
            position,
            tween(400)
        )
    }
}
