/*
 * Scrolls the screen so the message field sits 16dp below the top of the scrolled area, using
 * whatever offset was last recorded in the shared int state.
 */
package com.brisadex.myboss.ui.screens.media_upload

import android.content.Context

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Animates [scrollState] to the message field, leaving a 16dp margin above it. */
internal class ScrollToMessageField(
    private val coroutineScope: CoroutineScope,
    private val scrollState: ScrollState,
    private val context: Context,
    private val messageFieldPositionInParent: MutableIntState,
) {
    operator fun invoke() {
        // Returns at once; the animation runs in the given scope and stops if that scope is
        // cancelled.
        coroutineScope.launch {
            val topPadding = (16 * context.resources.displayMetrics.density).toInt()
            // At density 2.75 the padding is 44 px, so a field recorded at 500 px gives a target
            // of 456.
            val targetY = messageFieldPositionInParent.intValue - topPadding
            scrollState.animateScrollTo(targetY, animationSpec = tween(durationMillis = 400))
        }
    }
}
