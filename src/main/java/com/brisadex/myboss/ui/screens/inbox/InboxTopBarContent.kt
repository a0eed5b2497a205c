/*
 * Builds the inbox top bar row content: it reads the current message list and, when any message is
 * not opened, shows gold text whose click runs InboxMarkAllReadAction with the view model and
 * login state.
 */
package com.brisadex.myboss.ui.screens.inbox

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import com.brisadex.myboss.R
import com.brisadex.myboss.models.InboxMessage
import com.brisadex.myboss.utils.Resource

// Top bar action; only shown while at least one message is still unopened.
internal fun InboxTopBarContent(
    inboxMessages: State<Resource<List<InboxMessage>>>,
    inboxViewModel: InboxViewModel,
    isLoggedIn: State<String?>
): @Composable RowScope.() -> Unit = {
    val hasUnread = inboxMessages.value.data?.any { !it.opened } == true
    if (hasUnread) {
        // Null data makes the any-check null, and null == true is false, so nothing is shown until
        // a list is present.
        Text(
            text = stringResource(R.string.inbox_all_read),
            modifier = Modifier.clickable(
                onClick = InboxMarkAllReadAction(inboxViewModel, isLoggedIn)
            ),
            color = colorResource(R.color.gold)
        )
    }
}
