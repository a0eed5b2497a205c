/*
 * Animates a scroll state to the given pixel position over 400 milliseconds, launched in the given
 * scope so callers need not suspend.
 */
package com.brisadex.myboss.ui.screens.article

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollHandler(
    private val coroutineScope: CoroutineScope,
    private val scrollState: ScrollState
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        coroutineScope.launch {
            scrollState.animateScrollTo(value, tween(400))
        }
    }
}
