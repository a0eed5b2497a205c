/*
 * Supplies the content for the upload Button in MediaUploadScreen: the upload string, uppercased,
 * in white extra-bold text; the RowScope receiver matches Button's content slot.
 */
package com.brisadex.myboss.ui.screens.media_upload

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.brisadex.myboss.R

internal val uploadButtonLabel : @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.upload_button).uppercase(), color = Color.White, fontWeight = FontWeight.ExtraBold)
}
