/*
 * Writes, answers, translates, likes and deletes comments under the town hall article, then checks
 * both the screen and the comment rows the backend stored. stored finds a row by its exact text,
 * and top gives a node's height on screen, so a test can assert where a reply landed. Each posted
 * comment is awaited on the backend before it is looked for on screen.
 */
package com.brisadex.myboss.article

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextInputSelection
import androidx.compose.ui.text.TextRange
import com.brisadex.myboss.LocalBackend
import com.brisadex.myboss.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommentSectionTest {
    private val backend = LocalBackend(signedIn = true)
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    /**
     * Returns null when no stored comment, or more than one, has exactly this text.
     */
    private fun stored(text: String) = storedComments(8101).singleOrNull { it["comment"] == text }

    private fun top(text: String) = compose.onNode(hasText(text)).fetchSemanticsNode().positionInRoot.y

    @Test
    fun commentsWithAMentionAndRepliesUnderTheComment() {
        compose.openCeoArticle()
        // The first text field is the article's comment field. Typing a partial @-name brings up
        // matching users, shown with their addresses.
        compose.onAllNodes(hasSetTextAction()).onFirst().performScrollTo().performTextInput("Ask @Mar")
        compose.waitForText("maria.berger@localhost")
        compose.onNodeWithText("Maria Berger").performClick()
        // Picking the suggestion writes the full name followed by a space, so this text carries on
        // after it.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("about it")
        compose.onNode(hasText("COMMENT") and hasClickAction()).performScrollTo().performClick()

        compose.waitUntil(5_000) { stored("Ask @Maria Berger about it") != null }
        // A mention is stored as id, address, card link and display name, joined by |.
        assertEquals(
            "user-2|maria.berger@localhost|http://localhost:8765/card/5b7c1e2a-0002-4c1a-9a51-000000000002|Maria Berger",
            stored("Ask @Maria Berger about it")!!["mention_ids"]
        )
        compose.waitForText("Ask @Maria Berger about it")

        // The icons under another user's comment are sorted left to right, and the last one opens
        // a reply field for that comment.
        compose.clickNode(compose.rowIconsUnder("Maria Berger - 05.02.2025 10:10 AM").last())
        // The reply field appears after the comment field, so it is the last text field.
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("Same here")
        compose.onNode(hasText("REPLY") and hasClickAction()).performScrollTo().performClick()

        compose.waitUntil(5_000) { stored("Same here") != null }
        assertEquals("9001", stored("Same here")!!["reply_to"])
        compose.waitForText("Same here")
        // The reply follows the earlier reply to the same comment, before the next comment.
        assertTrue(top("Thanks @Maria Berger, me too!") < top("Same here"))
        assertTrue(top("Same here") < top("Jonas Weber - 05.02.2025 10:20 AM"))
    }

    @Test
    fun sendsAGifCommentAndAGifReply() {
        compose.openCeoArticle()
        // The first GIF button is the article's own. The stored comment text is the asset's name,
        // and the wait needs two such comments.
        compose.sendFirstGif()
        compose.waitUntil(5_000) { storedComments(8101).count { it["comment"] == "asset_4401" } == 2 }

        compose.clickNode(compose.rowIconsUnder("Sofia Romano - 05.02.2025 10:25 AM").last())
        // With the reply open, the reply form's GIF button is the second one.
        compose.sendFirstGif(gifButtonIndex = 1)
        compose.waitUntil(5_000) {
            storedComments(8101).any { it["comment"] == "asset_4401" && it["reply_to"] == "9004" }
        }
    }

    @Test
    fun translatesLikesAndDeletesComments() {
        compose.openCeoArticle()
        // Index 1 skips the article's own Translate and picks the first comment's.
        compose.onAllNodesWithText("Translate")[1].performScrollTo().performClick()
        compose.waitForText("[en] Great update, looking forward to 2025!")
        compose.onNodeWithText("Show original").performScrollTo().performClick()
        compose.waitForText("Great update, looking forward to 2025!")

        compose.onAllNodesWithText("Like")[4].performScrollTo().performClick()
        compose.waitUntil(5_000) { storedComments(8101).single { it["comment_id"] == "9004" }["likes"] == "1" }

        // Under this comment the row holds exactly one icon. Tapping it removes comment 9002 from
        // both the screen and the backend.
        compose.clickNode(compose.rowIconsUnder("Alex Local - 05.02.2025 10:15 AM").single())
        compose.waitForNoText("Thanks @Maria Berger, me too!")
        assertTrue(storedComments(8101).none { it["comment_id"] == "9002" })
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun aMentionPickedBeforeAnEarlierOneKeepsBoth() {
        compose.openCeoArticle()
        val field = compose.onAllNodes(hasSetTextAction()).onFirst()
        field.performScrollTo().performTextInput("and @Jon")
        compose.waitForText("jonas.weber@localhost")
        compose.onNodeWithText("Jonas Weber").performClick()
        // A collapsed selection at 0 puts the cursor at the start, so the second mention is typed
        // before the first one, whose place in the text moves.
        field.performTextInputSelection(TextRange(0))
        field.performTextInput("Ask @Mar")
        compose.waitForText("maria.berger@localhost")
        compose.onNodeWithText("Maria Berger").performClick()
        compose.onNode(hasText("COMMENT") and hasClickAction()).performScrollTo().performClick()

        fun posted() = storedComments(8101).singleOrNull { it["comment"]?.trim() == "Ask @Maria Berger and @Jonas Weber" }
        compose.waitUntil(5_000) { posted() != null }
        // Several mentions are joined by ;, and field 3 of each is the display name. Comparing
        // sets ignores their order.
        assertEquals(
            setOf("Maria Berger", "Jonas Weber"),
            posted()!!["mention_ids"]!!.split(";").map { it.split("|")[3] }.toSet()
        )
    }
}
