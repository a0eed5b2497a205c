package com.brisadex.myboss.home

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.hasText
import androidx.media3.ui.PlayerView
import com.brisadex.myboss.LocalBackend
import com.brisadex.myboss.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The social wall detail, opened from the wall's grid: pages of articles, likes, videos. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class SocialWallDetailTest {
    private val backend = LocalBackend(signedIn = true)
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    /** Opens the detail at the grid's cell [cell] and waits for that medium's [message]. */
    private fun openDetailAt(cell: Int, message: String) {
        compose.waitForText("Show the social wall")
        compose.onNodeWithText("Show the social wall").performScrollTo().performClick()
        compose.waitUntil(10_000) { compose.iconsInList().fetchSemanticsNodes().size == 8 }
        compose.iconsInList()[cell].performClick()
        compose.waitForText(message)
    }

    @Test
    fun pagesTheArticlesBeforeAndAfterTheTappedOne() {
        // The second article's video; the article before it and the one after load as pages.
        openDetailAt(5, "Kilometre 30")
        // The page before loads when the top of the list is reached, so keep going to the top.
        compose.waitUntil(15_000) {
            compose.onNode(hasScrollToIndexAction()).performScrollToIndex(0)
            compose.onAllNodes(hasText("TOWN HALL: OUR STRATEGY FOR 2025")).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("TOWN HALL: OUR STRATEGY FOR 2025"))
        compose.onNodeWithText("TOWN HALL: OUR STRATEGY FOR 2025").assertIsDisplayed()
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("WELCOME TO THE INTRANET"))
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Lunch at the canteen"))
        compose.onNodeWithText("Lunch at the canteen").assertIsDisplayed()
    }

    @Test
    fun likeWithAnEmojiCountsOnTheServer() {
        openDetailAt(4, "Finish line!")
        compose.onAllNodesWithText("Like")[0].performTouchInput { longClick() }
        compose.waitForText("🚀")
        compose.onNodeWithText("🚀").performClick()
        compose.waitUntil(5_000) { galleryItemMetadata("8201", "7103")["emojis_rocket"] == "1" }
        // The menu closes; the list reloads and shows the new reaction among the item's emojis.
        compose.waitUntil(5_000) { compose.count("🚀") == 1 }
    }

    @Test
    fun playButtonPlaysTheVideoInThePlayer() {
        openDetailAt(5, "Kilometre 30")
        compose.iconsInList()[0].performClick()
        compose.waitUntil(5_000) { compose.viewsOf(PlayerView::class.java).isNotEmpty() }
        val played = compose.viewsOf(PlayerView::class.java).single().player!!.currentMediaItem!!.localConfiguration!!.uri
        assertEquals("http://localhost:8765/" + assetPath("8201", "7102"), played.toString())
    }

    private fun galleryItems(articleId: String) =
        graphql("""{ getArticle(id: $articleId) { gallery_items { element { ... on asset { fullpath } } metadata { name value } } } }""")
            .getAsJsonObject("getArticle").getAsJsonArray("gallery_items").map { it.asJsonObject }

    private fun galleryItemMetadata(articleId: String, itemId: String): Map<String, String?> =
        galleryItems(articleId).map { item ->
            item.getAsJsonArray("metadata").associate { m ->
                m.asJsonObject.get("name").asString to m.asJsonObject.get("value").takeUnless { it.isJsonNull }?.asString
            }
        }.single { it["item_id"] == itemId }

    private fun assetPath(articleId: String, itemId: String): String =
        galleryItems(articleId).single { item ->
            item.getAsJsonArray("metadata").any { it.asJsonObject.get("name").asString == "item_id" && it.asJsonObject.get("value").asString == itemId }
        }.getAsJsonObject("element").get("fullpath").asString
}
