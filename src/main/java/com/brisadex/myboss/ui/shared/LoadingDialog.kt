/*
 * Shows a modal progress indicator that the user cannot dismiss, because back presses and outside
 * taps are disabled and onDismissRequest does nothing. The dialog therefore stays up until the
 * caller stops composing LoadingDialog. A half-transparent white box centers the gold spinner.
 */
package com.brisadex.myboss.ui.shared

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.brisadex.myboss.R

@Composable
fun LoadingDialog() {
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        )
    ) {
        // fillMaxSize stretches the tinted box over the dialog window's bounds so the spinner sits
        // in its middle.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White.copy(alpha = 0.5f)), // Semi-transparent background
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = colorResource(id = R.color.gold)
            )
        }
    }
}
