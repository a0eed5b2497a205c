/*
 * Holds three composable lambdas for article-screen controls: two white, extra-bold, uppercase
 * button labels and a play-circle image. Each is built once when the object initializes, so every
 * read returns the same instance until it is reassigned.
 */
package com.brisadex.myboss.ui.screens.article

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.brisadex.myboss.R
import java.util.Locale

object `ComposableSingletons$ArticleScreenKt` {
    /**
     * The RowScope receiver fits content slots that lay children out in a row, and Locale.ROOT
     * makes the uppercase result the same on every device locale.
     */
    internal var lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.article_poll_submit)
                .uppercase(Locale.ROOT),
            color = Color.White,
            fontWeight = FontWeight.ExtraBold
        )
    }
    internal var lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(
                R.string.article_upload_user_gallery_button
            ).uppercase(Locale.ROOT),
            color = Color.White,
            fontWeight = FontWeight.ExtraBold
        )
    }
    /**
     * A null content description means screen readers skip the image; the white circle is drawn
     * behind the icon across the whole space that fillMaxSize takes from the parent.
     */
    internal var lambda_3: @Composable () -> Unit = {
        Image(
            painterResource(
                R.drawable.ic_play_circle_filled
            ),
            null,
            Modifier
                .background(Color.White, CircleShape)
                .fillMaxSize()
        )
    }
}
