/*
 * Opens the town hall article on the CEO News tab as a signed-in user, then checks its blocks, its
 * visit count, translation, the poll, an emoji reaction and the language switch. Each test drives
 * the screen through the shared steps. It then reads what the local backend stored through
 * article, which queries the CMS directly, so a tap only counts once the backend holds its effect.
 */
package com.brisadex.myboss.article

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import com.brisadex.myboss.LocalBackend
import com.brisadex.myboss.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ArticleScreenTest {
    private val backend = LocalBackend(signedIn = true)
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    /**
     * Puts field as it stands into the GraphQL selection for article 8101 and returns the
     * getArticle object, so the caller reads back the field it asked for.
     */
    private fun article(field: String) = cms("{getArticle(id:8101){$field}}").getAsJsonObject("getArticle")

    @Test
    fun showsEveryBlockAndCountsTheVisit() {
        // Empties the analytics log first, so the check at the end sees only the events of this
        // visit.
        FirebaseAnalytics.getInstance(compose.activity).clearLoggedEvents()
        compose.openCeoArticle()

        // HTML blocks are classic TextViews rather than semantics nodes, so their text is read
        // from the view tree.
        val htmlTexts = compose.activity.textViewTexts()
        assertTrue(htmlTexts.any { it.contains("Dear colleagues") })
        assertTrue(htmlTexts.any { it.contains("Thank you for your commitment!") })
        // performScrollTo fails when no node matches, so each of these scrolls also proves that
        // the block exists.
        compose.onNodeWithText("WATCH THE TOWN HALL").performScrollTo()
        compose.onNodeWithText("Headquarters", substring = true).performScrollTo()
        assertTrue(compose.activity.views().any { it is YouTubePlayerView })
        compose.onNodeWithText("Which topic should the next town hall cover?").performScrollTo()

        // The visit is counted on the backend after the screen opens, so this polls until the
        // stored impressions read 322.
        compose.waitUntil(5_000) { article("impressions").get("impressions").asInt == 322 }
        assertEquals(
            listOf("article_8101"),
            FirebaseAnalytics.getInstance(compose.activity).loggedEvents.map { it.name }
        )
    }

    @Test
    fun translatesAndGoesBackToTheOriginal() {
        compose.openCeoArticle()
        // The first Translate belongs to the article; the later ones belong to its comments.
        compose.onAllNodesWithText("Translate").onFirst().performClick()
        compose.waitForText("[en] $TOWN_HALL")
        assertTrue(compose.activity.textViewTexts().any { it.contains("[en]") && it.contains("Dear colleagues") })

        compose.onNodeWithText("[en] Show original").performClick()
        compose.waitForText(TOWN_HALL)
        assertTrue(compose.activity.textViewTexts().any { it.startsWith("Dear colleagues") })
    }

    @Test
    fun votesInThePoll() {
        compose.openCeoArticle()
        compose.onNodeWithText("Sustainability").performScrollTo().performClick()
        compose.onNodeWithText("Innovation").performScrollTo().performClick()
        compose.onNodeWithText("VOTE").performScrollTo().performClick()

        compose.waitForText("Already voted")
        val votes = article("poll_answers{... on fieldcollection_Answer{answer votes}}")
            .getAsJsonArray("poll_answers").map { it.asJsonObject.get("votes").asInt }
        // The three counts sum to 12, and the 6 is half of them, which is the 50 % expected on
        // screen.
        assertEquals(listOf(3, 6, 3), votes)
        compose.onNodeWithText("50 %").assertExists()
    }

    @Test
    fun likesWithAnEmojiAndTakesItBack() {
        compose.openCeoArticle()
        // A long press opens the emoji choice, and the rocket is matched together with a click
        // action, so only a tappable rocket is picked.
        compose.onAllNodesWithText("Like").onFirst().performScrollTo().performTouchInput { longClick() }
        compose.onNode(hasText("🚀") and hasClickAction()).performClick()
        compose.waitUntil(5_000) { article("emojis_rocket").get("emojis_rocket").asInt == 5 }
        // The shown reaction total follows the stored change: 29 after this reaction, and 28 once
        // it is taken back below.
        compose.waitForText("29")

        // A liked article takes the same emoji back on the next tap.
        compose.onAllNodesWithText("Like").onFirst().performClick()
        compose.waitUntil(5_000) { article("emojis_rocket").get("emojis_rocket").asInt == 4 }
        compose.waitForText("28")
        assertEquals(12, article("likes").get("likes").asInt)
    }

    @Test
    fun languagePickerReloadsTheArticleInThatLanguage() {
        compose.openCeoArticle()
        // The picker shows the current language code. After Deutsch is picked the title comes back
        // in German and the code reads DE.
        compose.onNodeWithText("EN").performClick()
        compose.onNodeWithText("Deutsch").performClick()
        compose.waitForText("Town Hall: unsere Strategie für 2025")
        compose.onNodeWithText("DE").assertExists()
    }
}
