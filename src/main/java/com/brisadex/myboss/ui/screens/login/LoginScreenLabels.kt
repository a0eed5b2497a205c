package com.brisadex.myboss.ui.screens.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.brisadex.myboss.R

/**
 * RowScope extension so that the login button label
 * can be used as the `content` of a [androidx.compose.material.Button]
 * (i.e. inside a Row).
 */
@Composable
fun RowScope.LoginButtonLabel() {
    // uppercase() uses the invariant locale, so the button always shows capitals whatever case the
    // resource has.
    Text(
        text = stringResource(R.string.login_button).uppercase(),
        color = Color.White,
        fontWeight = FontWeight.Bold
    )
}

/**
 * RowScope extension so that the alert positive button label
 * can be used as the `content` of a [androidx.compose.material.TextButton].
 */
@Composable
fun RowScope.AlertPositiveButtonLabel() {
    // Unlike the login label, this keeps the resource's own case and normal weight.
    Text(
        text = stringResource(R.string.alert_positive_button),
        color = Color.White
    )
}
