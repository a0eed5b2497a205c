package com.brisadex.myboss.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

private val LightColorPalette = lightColors(
    primary = Purple500,
    primaryVariant = Purple700,
    secondary = Teal200
)

@Composable
fun MyBrisaDexTheme(
    content: @Composable() () -> Unit
) {
    MaterialTheme(
        colors = LightColorPalette,
        typography = Typography,
        shapes = Shapes
    ) {
        // Nested inside MaterialTheme so this value overrides the ripple theme MaterialTheme
        // provides itself; swapping the nesting would let the default ripple win.
        CompositionLocalProvider (
            LocalRippleTheme provides HbRippleTheme,
            content = content
        )
    }
}
