/*
 * Supplies six composable lambdas for comment controls: black-tinted delete and reply icons and
 * four uppercase, extra-bold button labels. Each is built once at object initialization, so all
 * readers share one instance per property.
 */
package com.brisadex.myboss.ui.screens.article

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.brisadex.myboss.R
import java.util.Locale

object `ComposableSingletons$CommentSectionKt` {
    /**
     * Tinting black recolors the drawable whatever its own colors are, and the null description
     * leaves the icon unannounced by screen readers.
     */
    internal var lambda_1: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_delete),
            null, tint = Color.Black
        )
    }
    internal var lambda_2: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_reply),
            null, tint = Color.Black
        )
    }
    /**
     * No color is passed, so the label takes the content color set by the enclosing button or
     * surface; Locale.ROOT keeps uppercasing the same on any device locale.
     */
    internal var lambda_3: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(
                R.string.article_comment_section_gif_button
            ).uppercase(Locale.ROOT),
            fontWeight = FontWeight.ExtraBold
        )
    }
    internal var lambda_4: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(
                R.string.article_reply_section_button
            ).uppercase(Locale.ROOT),
            fontWeight = FontWeight.ExtraBold
        )
    }
    /**
     * Shows the same label as lambda_3 but is a separate instance, so reassigning one leaves the
     * other unchanged.
     */
    internal var lambda_5: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(
                R.string.article_comment_section_gif_button
            ).uppercase(Locale.ROOT),
            fontWeight = FontWeight.ExtraBold
        )
    }
    internal var lambda_6: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(
                R.string.article_comment_section_button
            ).uppercase(Locale.ROOT),
            fontWeight = FontWeight.ExtraBold
        )
    }
}
