/*
 * Add icon for the gallery screen: the ic_add drawable drawn at 24dp and tinted gold. Its null
 * content description leaves it without its own accessibility label.
 */
package com.brisadex.myboss.ui.screens.gallery

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brisadex.myboss.R

@Composable
internal fun GalleryAddIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_add),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = colorResource(id = R.color.gold),
    )
}
