package com.brisadex.myboss.article

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollToNode
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Steps through the app's own screens, and reads of what the local backend now holds. */

const val TOWN_HALL = "Town hall: our strategy for 2025"

/** Asks the local backend's CMS GraphQL API, as any client would; returns `data`. */
fun cms(query: String): JsonObject {
    val url = URL("http://127.0.0.1:8765/graphql?query=" + URLEncoder.encode(query, "UTF-8"))
    val connection = url.openConnection() as HttpURLConnection
    val body = connection.inputStream.bufferedReader().use { it.readText() }
    return JsonParser.parseString(body).asJsonObject.getAsJsonObject("data")
}

/** The metadata rows of article [id]'s comments (article and gallery comments), as name→value maps. */
fun storedComments(id: Int): List<Map<String, String?>> {
    val article = cms("{getArticle(id:$id){comments{metadata{name value}} gallery_comments{metadata{name value}}}}")
        .getAsJsonObject("getArticle")
    return listOf("comments", "gallery_comments").flatMap { field ->
        article.getAsJsonArray(field).map { row ->
            row.asJsonObject.getAsJsonArray("metadata").associate {
                val pair = it.asJsonObject
                pair.get("name").asString to pair.get("value").takeUnless { v -> v.isJsonNull }?.asString
            }
        }
    }
}

fun ComposeTestRule.waitForNode(matcher: SemanticsMatcher, timeoutMillis: Long = 15_000) {
    waitUntil(timeoutMillis) { onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
}

fun ComposeTestRule.waitForText(text: String, substring: Boolean = false, timeoutMillis: Long = 15_000) =
    waitForNode(hasText(text, substring = substring), timeoutMillis)

fun ComposeTestRule.waitForNoText(text: String, substring: Boolean = false, timeoutMillis: Long = 15_000) =
    waitUntil(timeoutMillis) { onAllNodes(hasText(text, substring = substring), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }

/** Signed in: the CEO News tab, then the preview of the article with [title]. */
fun ComposeTestRule.openCeoArticle(title: String = TOWN_HALL) {
    waitForNode(hasContentDescription("CEO News"))
    onNodeWithContentDescription("CEO News").performClick()
    waitForText(TOWN_HALL.uppercase(), substring = true)
    onNode(hasScrollToNodeAction()).performScrollToNode(hasText(title.uppercase(), substring = true))
    onNodeWithText(title.uppercase(), substring = true).performClick()
    waitForText(title)
}

/** The texts of the classic TextViews on screen (HTML blocks are TextViews inside Compose). */
fun Activity.textViewTexts(): List<String> {
    val found = mutableListOf<String>()
    fun walk(view: View) {
        if (view is TextView) found += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(window.decorView)
    return found
}

fun Activity.views(): List<View> {
    val found = mutableListOf<View>()
    fun walk(view: View) {
        found += view
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(window.decorView)
    return found
}

/** Clickable nodes with neither text nor description (images, video areas, icon buttons), top first (unclipped). */
fun ComposeTestRule.untitledClickables(belowY: Float = 56f) =
    onAllNodes(
        hasClickAction() and SemanticsMatcher("untitled") {
            it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() &&
                it.config.getOrNull(SemanticsProperties.ContentDescription).isNullOrEmpty()
        }
    ).fetchSemanticsNodes().filter { it.size.height > 0 && it.positionInRoot.y >= belowY }.sortedBy { it.positionInRoot.y }

/** Scrolls to the node with this semantics id (where it scrolls) and clicks it. */
fun ComposeTestRule.clickNode(node: androidx.compose.ui.semantics.SemanticsNode) {
    val target = onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id })
    runCatching { target.performScrollTo() }
    target.performClick()
}

/** The untitled icon buttons in the first row of them under the node with [text] (a comment's delete and reply). */
fun ComposeTestRule.rowIconsUnder(text: String): List<androidx.compose.ui.semantics.SemanticsNode> {
    val node = onNode(hasText(text)).fetchSemanticsNode()
    val below = untitledClickables(belowY = node.positionInRoot.y + node.size.height)
    val rowTop = below.first().positionInRoot.y
    return below.filter { it.positionInRoot.y - rowTop < 10f }.sortedBy { it.positionInRoot.x }
}

/** Opens the GIF sheet with the GIF button at [gifButtonIndex], picks the first GIF and confirms it. */
fun ComposeTestRule.sendFirstGif(gifButtonIndex: Int = 0) {
    onAllNodes(hasText("GIF") and hasClickAction())[gifButtonIndex].performScrollTo().performClick()
    // The GIF grid: a vertical list whose every entry is an image to tap.
    val grid = SemanticsMatcher("GIF grid") { node ->
        node.config.contains(SemanticsProperties.VerticalScrollAxisRange) && node.children.isNotEmpty() &&
            node.children.all { it.config.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick) && !it.config.contains(SemanticsProperties.Text) }
    }
    val gifs = hasClickAction() and hasParent(grid)
    waitForIdle()
    onAllNodes(gifs).onFirst().performClick()
    waitForNode(hasText("CANCEL"))
    onNode(hasText("COMMENT") and androidx.compose.ui.test.isEnabled()).performClick()
}

/** The metadata rows of article [id]'s gallery items, newest first, each with the asset's mimetype. */
fun storedGalleryItems(id: Int): List<Map<String, String?>> =
    cms("{getArticle(id:$id){gallery_items{metadata{name value} element{... on asset{mimetype}}}}}")
        .getAsJsonObject("getArticle").getAsJsonArray("gallery_items").map { row ->
            val item = row.asJsonObject
            item.getAsJsonArray("metadata").associate {
                val pair = it.asJsonObject
                pair.get("name").asString to pair.get("value").takeUnless { v -> v.isJsonNull }?.asString
            } + ("mimetype" to item.getAsJsonObject("element").get("mimetype").asString)
        }

/** From the article 8101: the gallery through the teaser's "Show all photos". */
fun ComposeTestRule.openGallery() {
    openCeoArticle()
    onNodeWithText("Show all photos").performScrollTo().performClick()
    waitForText("Our booth at the fair")
}

/** Taps a text node on the character at [index] (a link or mention inside a longer text). */
fun androidx.compose.ui.test.SemanticsNodeInteraction.tapOnCharacter(index: Int) {
    val layouts = mutableListOf<androidx.compose.ui.text.TextLayoutResult>()
    fetchSemanticsNode().config[androidx.compose.ui.semantics.SemanticsActions.GetTextLayoutResult].action!!(layouts)
    val box = layouts.first().getBoundingBox(index)
    performTouchInput { click(box.center) }
}
