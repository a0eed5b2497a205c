/*
 * Returns the shared total-duration state on each call as a no-argument Long function.
 */
package com.brisadex.myboss.ui.screens.media_upload

import androidx.compose.runtime.MutableLongState

internal class TotalDurationProvider(private val totalDuration: MutableLongState) : () -> Long {
    override fun invoke(): Long {
        return totalDuration.longValue
    }
}
