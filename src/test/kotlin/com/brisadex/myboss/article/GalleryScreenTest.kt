/*
 * Opens the gallery of article 8101 from its teaser. It then checks an item's author line, a tap
 * on a mention, liking, deleting an own item, and commenting with text and with a GIF. item reads
 * a stored gallery item back from the backend, and scrollTo brings a list entry into view before a
 * test acts on it.
 */
package com.brisadex.myboss.article

import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.brisadex.myboss.LocalBackend
import com.brisadex.myboss.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class GalleryScreenTest {
    private val backend = LocalBackend(signedIn = true)
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    private fun item(id: String) = storedGalleryItems(8101).singleOrNull { it["item_id"] == id }

    /**
     * Scrolls the first scrollable container until a node with the text is composed, which a plain
     * performScrollTo can't do for an entry not yet in the tree.
     */
    private fun scrollTo(text: String) =
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(text, substring = true))

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured for real, so a tap lands on the mention
    fun showsItemsWithAuthorAndMentionAndLikesOne() {
        compose.openGallery()
        compose.onNodeWithText("Jonas Weber on 05.02.2025 at", substring = true).assertExists()

        scrollTo("Great day with @Jonas Weber")
        // The tap lands on the first letter of the name after the @, which is index 16 of this
        // message.
        compose.onNodeWithText("Great day with @Jonas Weber").performScrollTo().tapOnCharacter("Great day with @Jonas Weber".indexOf("Jonas"))
        // The mention opens a view intent whose link ends in that user's card path.
        val opened = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!.endsWith("/card/5b7c1e2a-0003-4c1a-9a51-000000000003"))

        scrollTo("Our booth at the fair")
        compose.onAllNodesWithText("Like").onFirst().performScrollTo().performClick()
        compose.waitUntil(5_000) { item("7004")!!["likes"] == "1" }
    }

    @Test
    fun deletesOwnItem() {
        compose.openGallery()
        scrollTo("Great day with @Jonas Weber")
        val message = compose.onNodeWithText("Great day with @Jonas Weber").fetchSemanticsNode().positionInRoot
        // The delete icon is the untitled clickable from 40 px above the message to 40 px below
        // its top, and right of x 200.
        val delete = compose.untitledClickables(belowY = message.y - 40f)
            .first { it.positionInRoot.x > 200f && it.positionInRoot.y < message.y + 40f }
        compose.clickNode(delete)

        // The item must be gone from the backend before the screen is checked.
        compose.waitUntil(5_000) { item("7003") == null }
        compose.waitForNoText("Great day with @Jonas Weber")
    }

    @Test
    fun commentsOnAnItemWithTextAndGif() {
        compose.openGallery()
        // The first text field and the first COMMENT button belong to the open item, 7004, as the
        // stored gallery_item_id shows.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("Nice booth")
        compose.onAllNodes(hasText("COMMENT") and hasClickAction()).onFirst().performClick()
        compose.waitUntil(5_000) {
            storedComments(8101).any { it["comment"] == "Nice booth" && it["gallery_item_id"] == "7004" }
        }
        compose.waitForText("Nice booth")

        compose.sendFirstGif()
        compose.waitUntil(5_000) {
            storedComments(8101).any { it["comment"] == "asset_4401" && it["gallery_item_id"] == "7004" }
        }
    }
}
