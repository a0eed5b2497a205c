package com.brisadex.myboss.ui.screens.news

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

/**
 * Requests the focus of the [focusRequester] when triggered.
 */
class RequestFocusEffect(
    private val focusRequester: FocusRequester,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Matches LaunchedEffect's block type, so focus is requested after composition attaches the
     * requester.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        focusRequester.requestFocus()
    }
}
