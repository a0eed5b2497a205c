/*
 * Builds the app's typography on the Averta font family and gives body1 its own size.
 */
package com.brisadex.myboss.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.brisadex.myboss.R

/**
 * The extra-bold file is registered under both Bold and ExtraBold, so either weight loads the same
 * glyphs. No Normal weight is listed, so Normal text is matched to one of these entries.
 */
val avertaFont = FontFamily(
    Font(R.font.averta_light,
        weight = FontWeight.Light),
    Font(R.font.averta_light_italic,
        weight = FontWeight.Light,
        style = FontStyle.Italic),
    Font(R.font.averta_extra_bold,
        weight = FontWeight.Bold),
    Font(R.font.averta_extra_bold,
        weight = FontWeight.ExtraBold)

)

/**
 * avertaFont becomes the default family for every style, and only body1 overrides its weight and
 * size.
 */
val Typography = Typography(
    defaultFontFamily = avertaFont,
    body1 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        fontFamily = avertaFont
    ),
)
