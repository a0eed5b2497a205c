/*
 * Reads the shared playback-position state on each call and returns it as a Long.
 */
package com.brisadex.myboss.ui.screens.media_upload

import androidx.compose.runtime.MutableLongState

internal class CurrentTimeProvider(private val currentTime: MutableLongState) : () -> Long {
    override fun invoke(): Long {
        return currentTime.longValue
    }
}
