package com.brisadex.myboss.ui.screens.inbox

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.brisadex.myboss.R
import com.brisadex.myboss.models.InboxMessage
import com.brisadex.myboss.ui.shared.NullableText
import com.brisadex.myboss.utils.Screen
import com.brisadex.myboss.utils.openUrlInBrowser

/**
 * How far a row must be swiped before it counts as dismissed.
 */
internal val Density.inboxItemDismissThreshold: Float
    get() = 120.dp.toPx()

/**
 * One inbox row: a gold dot while unread, the title, the date and the text. A tap opens the
 * message's target; rows after the first are divided by a line above them.
 */
@Composable
internal fun inboxItemContent(
    message: InboxMessage,
    controller: NavController,
    tag: String,
    index: Int
) {
    val context = LocalContext.current
    Column(modifier = Modifier.background(Color.White)) {
        if (index > 0) {
            Divider(color = colorResource(R.color.light_grey))
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // A web address opens in the browser; otherwise the link is
                    // "/<articleId>/…" and opens the article, at the comment or gallery item it
                    // names.
                    if (message.link.startsWith("http") || message.link.startsWith("www.")) {
                        context.openUrlInBrowser(message.link)
                    } else {
                        controller.navigate(getInboxMessageRoute(message, tag))
                    }
                }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (!message.opened) {
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .background(colorResource(R.color.gold), CircleShape)
                    )
                }
                Text(
                    text = message.title,
                    modifier = Modifier.weight(1f),
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = if (message.opened) FontWeight.Normal else FontWeight.Bold
                )
                NullableText(
                    text = message.date,
                    color = colorResource(R.color.gold),
                    fontSize = 10.sp
                )
            }
            Text(
                text = message.description,
                color = colorResource(R.color.grey),
                fontSize = 14.sp
            )
        }
    }
}

/**
 * The article route for a message link "/<articleId>", "/<articleId>/comment/<commentId>" or
 * "/<articleId>/gallery/<galleryItemId>"; any other tail opens the article itself.
 */
private fun getInboxMessageRoute(message: InboxMessage, tag: String): String {
    val parts = message.link.split("/")
    val targetId = parts.getOrNull(3)?.takeIf { it.isNotEmpty() }
    return when {
        parts.getOrNull(2) == "comment" && targetId != null ->
            Screen.ArticleScreen.withComment(message.articleId, tag, targetId)
        parts.getOrNull(2) == "gallery" && targetId != null ->
            Screen.ArticleScreen.withGallery(message.articleId, tag, targetId)
        else -> Screen.ArticleScreen.withId(message.articleId, tag)
    }
}
