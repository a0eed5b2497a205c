package com.brisadex.myboss.home

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.SemanticsNodeInteractionsProvider
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL

/** Waits until a node with this text (or, with [description], this content description) shows. */
fun AndroidComposeTestRule<*, *>.waitForText(text: String, substring: Boolean = false, timeout: Long = 15_000) {
    waitUntil(timeout) { onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty() }
}

fun AndroidComposeTestRule<*, *>.waitForDescription(description: String, timeout: Long = 15_000) {
    waitUntil(timeout) { onAllNodes(hasContentDescription(description)).fetchSemanticsNodes().isNotEmpty() }
}

fun SemanticsNodeInteractionsProvider.count(text: String): Int =
    onAllNodes(hasText(text)).fetchSemanticsNodes().size

/** The views of a class in the activity's view tree, such as the chart views inside AndroidView. */
fun <T : View> AndroidComposeTestRule<*, *>.viewsOf(type: Class<T>): List<T> {
    val found = mutableListOf<T>()
    fun walk(view: View) {
        if (type.isInstance(view)) found.add(type.cast(view)!!)
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    runOnUiThread { walk(activity.window.decorView) }
    return found
}

/** A query against the local backend's GraphQL endpoint, as a reader of its stored data. */
fun graphql(query: String): JsonObject {
    val connection = URL("http://localhost:8765/graphql").openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Content-Type", "application/json")
    val body = JsonObject().apply { addProperty("query", query) }.toString()
    connection.outputStream.use { it.write(body.toByteArray()) }
    return connection.inputStream.use { JsonParser.parseReader(it.reader()).asJsonObject }
        .getAsJsonObject("data")
}

/** The back button of the system, as a person presses it. */
fun AndroidComposeTestRule<*, *>.pressBack() {
    runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
    waitForIdle()
}

/** The texts of the rows of a lazy list on screen (each row's merged texts), top to bottom. */
fun SemanticsNodeInteractionsProvider.rowTexts(): List<List<String>> =
    onAllNodes(hasClickAction() and hasAnyAncestor(hasScrollToIndexAction())).fetchSemanticsNodes()
        .map { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

/** Tappable nodes inside a lazy list or grid that show no text: grid cells, icons, play buttons. */
fun SemanticsNodeInteractionsProvider.iconsInList() =
    onAllNodes(hasClickAction() and hasAnyAncestor(hasScrollToIndexAction()) and hasText("", substring = true).not())
