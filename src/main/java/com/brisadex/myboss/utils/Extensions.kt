/*
 * Converts Compose sizes using the current screen density, finds the Activity behind a Context,
 * opens links in a browser over https, and prefixes asset paths with the configured base URL.
 */
package com.brisadex.myboss.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import com.brisadex.myboss.R

/**
 * These helpers read LocalDensity, so only composable code can call them; at density 2, 8.dp is 16
 * px.
 */
@Composable
fun Dp.dpToSp() = with(LocalDensity.current) { this@dpToSp.toSp() }

@Composable
fun TextUnit.spToDp() = with(LocalDensity.current) { this@spToDp.toDp() }

@Composable
fun Dp.dpToPx() = with(LocalDensity.current) { this@dpToPx.toPx() }

fun Context.getActivity(): Activity {
    // Unwraps ContextWrapper layers through baseContext until an Activity is reached; a context
    // that is neither has no Activity.
    if (this is Activity) return this
    return if (this is ContextWrapper) baseContext.getActivity() else throw IllegalStateException("No Activity in this context")
}

fun Context.openUrlInBrowser(url: String?) {
    if (url == null) return
    var safeUrl = url
    when {
        safeUrl.startsWith("www.") -> safeUrl = "https://$safeUrl"
        safeUrl.startsWith("http://") -> safeUrl = safeUrl.replace("http://", "https://")
        !safeUrl.startsWith("https://") -> safeUrl = "https://$safeUrl"
    }
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(safeUrl)))
}

/**
 * A null receiver yields null; otherwise BASE_URL is prepended with no separator added.
 */
fun String?.toAssetUrl(context: Context) = this?.let { context.getString(R.string.BASE_URL) + it }
