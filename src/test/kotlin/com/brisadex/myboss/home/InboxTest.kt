package com.brisadex.myboss.home

import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.test.core.app.ApplicationProvider
import com.brisadex.myboss.LocalBackend
import com.brisadex.myboss.MainActivity
import com.brisadex.myboss.utils.PreferencesHelper
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The inbox of the signed-in local account, opened from the Home tab's inbox button. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class InboxTest {
    private val backend = LocalBackend(signedIn = true)
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    private fun openInbox() {
        compose.waitForDescription("Inbox")
        compose.onNodeWithContentDescription("Inbox").performClick()
        compose.waitForText("Town hall recording")
    }

    @Test
    fun listsMessagesToAllAndToThisUserNewestFirst() {
        // Nothing has been read yet, so the inbox button carries the unread mark.
        compose.waitForDescription("Unread messages")
        openInbox()
        assertEquals(
            listOf("You were mentioned", "Maria Berger replied", "New CEO update", "Global news", "Town hall recording"),
            compose.rowTexts().map { it.first() }
        )
    }

    @Test
    fun tapOpensTheArticleOrTheLink() {
        openInbox()
        compose.onNodeWithText("New CEO update").performClick()
        compose.waitForText("Town hall: our strategy for 2025")
        compose.pressBack()
        compose.waitForText("Town hall recording")
        compose.onNodeWithText("Town hall recording").performClick()
        val opened = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://localhost:8765/pages/town-hall", opened.dataString)
    }

    @Test
    fun swipeDeletesOnTheServerAndRemembersIt() {
        openInbox()
        // A message to this user is deleted on the server.
        compose.onNodeWithText("You were mentioned").performTouchInput { swipeRight() }
        compose.waitUntil(5_000) { compose.count("You were mentioned") == 0 }
        compose.waitUntil(5_000) { "6004" !in serverMessageIds() }
        // A message to all stays on the server; the app remembers that it was deleted.
        compose.onNodeWithText("Global news").performTouchInput { swipeRight() }
        val preferences = PreferencesHelper(ApplicationProvider.getApplicationContext())
        compose.waitUntil(5_000) { "6002" in preferences.getDeletedNotifications() }
        assertEquals(true, "6002" in serverMessageIds())
        compose.pressBack()
        openInbox()
        assertEquals(0, compose.count("Global news"))
    }

    @Test
    fun allReadClearsTheUnreadMark() {
        compose.waitForDescription("Unread messages")
        openInbox()
        compose.onNodeWithText("Mark all as read").performClick()
        compose.waitUntil(5_000) { compose.count("Mark all as read") == 0 }
        compose.pressBack()
        compose.waitForDescription("Inbox")
        compose.waitUntil(5_000) {
            compose.onAllNodes(androidx.compose.ui.test.hasContentDescription("Unread messages")).fetchSemanticsNodes().isEmpty()
        }
    }

    private fun serverMessageIds(): List<String> =
        graphql("""{ getMessageListing(filter: "{\"user_id\": \"local-user-1\"}") { edges { node { id } } } }""")
            .getAsJsonObject("getMessageListing").getAsJsonArray("edges")
            .map { it.asJsonObject.getAsJsonObject("node").get("id").asString }
            .plus(
                graphql("""{ getMessageListing(filter: "{\"user_id\": null}") { edges { node { id } } } }""")
                    .getAsJsonObject("getMessageListing").getAsJsonArray("edges")
                    .map { it.asJsonObject.getAsJsonObject("node").get("id").asString }
            )
}
