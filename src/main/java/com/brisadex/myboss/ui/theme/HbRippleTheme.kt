// RippleTheme is deprecated at error level since Compose Material 1.7; Theme.kt turns on the
// fallback ripple that still reads it.
@file:Suppress("DEPRECATION_ERROR")

package com.brisadex.myboss.ui.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Ripple Theme jest ustawienie MaterialTheme, ktory ustawia kolor efekty Ripple na czarny
 */
internal object HbRippleTheme: RippleTheme {

    @Composable
    override fun defaultColor(): Color {
        return Color.Black
    }

    @Composable
    override fun rippleAlpha(): RippleAlpha {
        // Passing true selects the light-theme alpha levels, matching the app's single light
        // palette.
        return RippleTheme.defaultRippleAlpha(Color.Black, true)
    }
}
