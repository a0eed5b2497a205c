/*
 * Text click handler that takes the first "BusinessCard" annotation at the tapped offset and opens
 * its value as a URL in the browser; other taps do nothing.
 */
package com.brisadex.myboss.ui.screens.gallery

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import com.brisadex.myboss.utils.openUrlInBrowser

internal class OpenBusinessCardLink(
    private val annotatedString: AnnotatedString,
    private val context: Context
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        annotatedString.getStringAnnotations("BusinessCard", offset, offset)
            .firstOrNull()
            ?.let { stringAnnotation -> context.openUrlInBrowser(stringAnnotation.item) }
    }
}
