/*
 * Delete icon for the gallery screen: the ic_delete drawable drawn as an Image at 20dp, which
 * keeps the drawable's own colors because no tint is applied.
 */
package com.brisadex.myboss.ui.screens.gallery

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brisadex.myboss.R

@Composable
internal fun GalleryDeleteIcon() {
    Image(
        painter = painterResource(id = R.drawable.ic_delete),
        contentDescription = null,
        modifier = Modifier.size(20.dp),
    )
}
