/*
 * Suspending wrapper that asks the given focus requester for focus.
 */
package com.brisadex.myboss.ui.screens.article

import androidx.compose.ui.focus.FocusRequester

private suspend fun requestReplyFocus(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}
