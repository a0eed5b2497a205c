@file:Suppress("DEPRECATION_ERROR")

package com.brisadex.myboss.ui.theme

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalUseFallbackRippleImplementation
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

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MyBrisaDexTheme(
    content: @Composable() () -> Unit
) {
    // Since Compose Material 1.7 the ripple reads LocalRippleTheme only in its fallback
    // implementation, so that is switched on around MaterialTheme, which picks its indication.
    CompositionLocalProvider(LocalUseFallbackRippleImplementation provides true) {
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
}
