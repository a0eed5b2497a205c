/*
 * Shows HTML text in a Compose layout through a wrapped TextView, styled with the given font,
 * size, colour and spacing. Link taps either navigate to the article screen or open the browser.
 * The view is built once in the factory, and the update block parses the HTML into it again on
 * recomposition.
 */
package com.brisadex.myboss.ui.shared

import android.widget.TextView
import androidx.annotation.FontRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.navigation.NavController
import com.brisadex.myboss.R
import com.brisadex.myboss.utils.Screen
import com.brisadex.myboss.utils.openUrlInBrowser

@Composable
fun HtmlText(
    text: String?,
    navController: NavController,
    modifier: Modifier = Modifier,
    fontSize: Float = 16F,
    @FontRes fontRes: Int,
    color: Color = Color.Black,
    tag: String?,
    lineSpacing: Float? = null,
) {
    // A null text emits nothing at all.
    text ?: return

    AndroidView(
        modifier = modifier.fillMaxWidth(),
        factory = { context ->
            val typeface = ResourcesCompat.getFont(context, fontRes)

            TextView(context).apply {
                setLinkTextColor(context.getColor(R.color.gold))
                this.typeface = typeface
                // Without a value, 6.4 pixels are added between lines; otherwise the value is used
                // as a multiplier with no extra space.
                lineSpacing.let {
                    if (it == null) {
                        setLineSpacing(6.4f, 1f)
                    } else {
                        setLineSpacing(0f, it)
                    }
                }
                setTextColor(color.toArgb())
                setTextSize(fontSize)

                movementMethod = DefaultLinkMovementMethod(object : DefaultLinkMovementMethod.OnLinkClickedListener {
                    override fun onLinkClicked(url: String?): Boolean {
                        // In-app article links open the article screen; everything else goes to the browser
                        if (url != null && url.startsWith("article://") && tag != null) {
                            val id = if (url.endsWith("global")) {
                                url.substring(url.lastIndexOf("//") + 2).split("/")[0]
                            } else {
                                url.substring(url.lastIndexOf("/") + 1)
                            }
                            navController.navigate(Screen.ArticleScreen.withId(id = id, tag = tag))
                        } else {
                            context.openUrlInBrowser(url)
                        }

                        // Always reports the tap as handled, so the default link handling in
                        // DefaultLinkMovementMethod never runs for these links.
                        return true
                    }
                })
            }
        },
        update = {
            it.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        },
    )
}
