package com.brisadex.myboss.ui.shared

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.brisadex.myboss.R

/**
 * A white circle with a play icon. padding is the space between circle and icon; insets shift the
 * icon inside it (a play triangle looks centred when nudged towards its point).
 */
@Composable
fun PlayButton(
    padding: Dp,
    insets: PaddingValues,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(Color.White, CircleShape)
            .clickable(onClick = onClick)
            .padding(padding)
    ) {
        Image(
            painter = painterResource(R.drawable.ic_play_filled),
            contentDescription = null,
            modifier = Modifier
                .padding(insets)
                .size(24.dp),
            colorFilter = ColorFilter.tint(Color.Black)
        )
    }
}
