/*
 * Drives the signed-in app's news tabs through the Compose semantics tree against the local
 * backend, checking preview layout, paging, search, emoji reactions and the Intranet tab. Screen
 * checks wait on text; reaction checks read the server's stored counters through readGraphQL, so
 * they do not depend on what the UI shows.
 */
package com.brisadex.myboss.news

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToKey
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.unit.dp
import com.brisadex.myboss.LocalBackend
import com.brisadex.myboss.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The news tabs of a signed-in start (CEO News, Global News, Intranet), driven through the app. */
@RunWith(RobolectricTestRunner::class)
class NewsTabsTest {
    private val backend = LocalBackend(signedIn = true)
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Tabs are found by their content description once the bottom bar exists.
     */
    private fun openTab(label: String) {
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription(label)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription(label).performClick()
    }

    /**
     * The clickable merged node whose texts include the title, that is the whole preview card.
     */
    private fun preview(title: String) = compose.onNode(hasClickAction() and hasText(title))

    @Test
    fun ceoNewsPagesItsPreviewsAndOpensOne() {
        openTab("CEO News")
        waitForText("TOWN HALL: OUR STRATEGY FOR 2025")
        val list = compose.onNode(hasScrollToIndexAction())
        // The first preview is the large one: its 250 dp image sits above the title.
        val top = preview("TOWN HALL: OUR STRATEGY FOR 2025").getBoundsInRoot().top
        // The unmerged tree gives the title text's own bounds rather than those of the card around
        // it.
        val topTitle = compose.onNodeWithText("TOWN HALL: OUR STRATEGY FOR 2025", useUnmergedTree = true).getBoundsInRoot().top
        // Worked example: a card top at 0 and a title top at 260 dp passes, since the large image
        // fills at least 250 dp above the title.
        assertTrue(topTitle - top >= 250.dp)
        // Scrolling to index 1 lays out the second preview so its bounds can be read.
        list.performScrollToIndex(1)
        val second = preview("A MESSAGE FROM THE CEO").getBoundsInRoot().top
        val secondTitle = compose.onNodeWithText("A MESSAGE FROM THE CEO", useUnmergedTree = true).getBoundsInRoot().top
        // Later previews are small: their title starts less than 100 dp below the card top.
        assertTrue(secondTitle - second < 100.dp)

        // 8111 is the eleventh published CEO item, so it comes with the second page.
        compose.waitUntil(10_000) { runCatching { list.performScrollToKey("8111") }.isSuccess }
        preview("BACK FROM FASHION WEEK").performClick()
        waitForText("Back from fashion week")
    }

    @Test
    fun globalNewsShowsItsTagAndOpensAPreview() {
        openTab("Global News")
        waitForText("RUNNING TEAM AT THE CITY MARATHON")
        // The Global feed must contain no CEO item.
        compose.onAllNodes(hasText("TOWN HALL", substring = true)).assertCountEquals(0)
        preview("RUNNING TEAM AT THE CITY MARATHON").performClick()
        waitForText("Running team at the city marathon")
    }

    @Test
    fun searchReloadsTheFeedWithTheTypedText() {
        openTab("CEO News")
        waitForText("TOWN HALL: OUR STRATEGY FOR 2025")
        // Signed in, the search button is the top bar's only button.
        compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
        // Typing alone starts the reload; there is no submit step.
        compose.onNode(hasSetTextAction()).performTextInput("Fashion")
        waitForText("BACK FROM FASHION WEEK")
        // Waiting for the old previews to vanish shows the feed was replaced, not added to.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("TOWN HALL", substring = true)).fetchSemanticsNodes().isEmpty() }

        // Leaving search mode brings the whole feed back.
        compose.onNodeWithContentDescription("Exit Search Mode").performClick()
        waitForText("TOWN HALL: OUR STRATEGY FOR 2025")
    }

    @Test
    fun likeWithAChosenEmojiAndRemoveIt() {
        openTab("CEO News")
        waitForText("TOWN HALL: OUR STRATEGY FOR 2025")
        assertEquals(2, counter(8101, "emojis_party"))
        // A long press on the first Like button opens the emoji choice instead of giving a plain
        // like.
        compose.onAllNodesWithText("Like").onFirst().performScrollTo().performTouchInput { longClick() }
        compose.onNodeWithText("\uD83C\uDF89").performClick()
        // The server counter for that emoji rises from 2 to 3.
        compose.waitUntil(10_000) { counter(8101, "emojis_party") == 3 }
        // The shown reaction total goes from 28 to 29.
        waitForText("29")

        // A tap on a liked article takes back the emoji given before, not a thumbs-up.
        compose.onAllNodesWithText("Like").onFirst().performClick()
        compose.waitUntil(10_000) { counter(8101, "emojis_party") == 2 }
        // The thumbs-up count stays at 12, so the tap removed the emoji and left likes alone.
        assertEquals(12, counter(8101, "likes"))
        waitForText("28")
    }

    @Test
    fun intranetTabShowsItsArticleWithoutLikeButton() {
        openTab("Intranet")
        waitForText("Welcome to the intranet")
        // No article in this tab offers a Like button.
        compose.onAllNodesWithText("Like").assertCountEquals(0)
    }

    /**
     * Reads one numeric field of an article as the server now stores it.
     */
    private fun counter(articleId: Int, field: String): Int =
        readGraphQL("{ getArticle(id: $articleId, defaultLanguage: \"en\") { $field } }")
            .getAsJsonObject("getArticle").get(field).asInt
}
