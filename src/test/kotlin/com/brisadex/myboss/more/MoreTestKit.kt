package com.brisadex.myboss.more

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/** Helpers for the tests of the More tab, all through the app's own screens. */
internal typealias AppRule = AndroidComposeTestRule<*, out ComponentActivity>

internal const val BASE = "http://localhost:8765/"

internal fun AppRule.waitText(text: String, substring: Boolean = false) =
    waitUntil(10_000) { onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

/** Waits for the signed-in bottom bar and opens the More tab, whose menu comes from the External API. */
internal fun AppRule.openMoreTab() {
    waitUntil(10_000) { onAllNodes(hasContentDescription("More")).fetchSemanticsNodes().isNotEmpty() }
    onNodeWithContentDescription("More").performClick()
    waitText("BUSINESS CARD")
}

internal fun AppRule.tap(text: String, substring: Boolean = false) {
    waitText(text, substring)
    onNodeWithText(text, substring).performScrollTo().performClick()
    waitForIdle()
}

internal fun AppRule.back() {
    runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
    waitForIdle()
}

/** The URL the web screen's WebView was asked to load. */
internal fun AppRule.loadedWebUrl(): String? {
    waitForIdle()
    fun find(v: View): WebView? = v as? WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    return find(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl }
}

/** The next activity the app started (browser, chooser, system settings). */
internal fun nextStartedActivity(): Intent? =
    shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity

/** The switch on the same row as the label, or the first one below it (positions unclipped by scrolling). */
internal fun AppRule.switchOf(label: String): SemanticsNodeInteraction {
    val labelTop = onNodeWithText(label).fetchSemanticsNode().positionInRoot.y
    val switch = onAllNodes(isToggleable()).fetchSemanticsNodes()
        .filter { it.positionInRoot.y + it.size.height / 2 > labelTop }
        .minBy { it.positionInRoot.y }
    return onNode(SemanticsMatcher("switch of $label") { it.id == switch.id }).performScrollTo()
}

internal fun toggleState(node: SemanticsNodeInteraction) =
    node.fetchSemanticsNode().config[SemanticsProperties.ToggleableState]

/** One field of the signed-in user's stored business card. */
internal fun storedCardField(json: String, value: String): JSONObject {
    val fields: JSONArray = JSONObject(json).getJSONObject("local-user-1").getJSONArray("vCardFields")
    return (0 until fields.length()).map { fields.getJSONObject(it) }.first { it.getString("value") == value }
}
