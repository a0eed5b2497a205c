/*
 * Adds a share icon button to a top bar row. Tapping it only flips the caller's shared flag, and
 * whoever holds that flag decides whether to show the share dialog.
 */
package com.brisadex.myboss.ui.screens.more.business_card

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.BusinessCardScreenTopBarContent(
    showShareDialog: MutableState<Boolean>
) {
    // This button only ever sets the flag to true, so resetting it to false is up to the dialog's
    // owner. The 34 dp size fixes the tap area.
    IconButton(onClick = { showShareDialog.value = true }, modifier = Modifier.size(34.dp)) {
        Icon(
            imageVector = Icons.Default.Share,
            contentDescription = null
        )
    }
}
