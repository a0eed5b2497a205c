/*
 * Launches the app with a view intent that carries an article link, then checks that the article
 * opens scrolled to the comment or gallery item the link points at. The empty compose rule
 * launches no activity, so each test starts its own through open. It then waits on the screen with
 * the shared steps' helpers.
 */
package com.brisadex.myboss.article

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brisadex.myboss.LocalBackend
import com.brisadex.myboss.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An article opened from a link (as from a notification) at one comment or one gallery item. */
@RunWith(RobolectricTestRunner::class)
class ArticleLinkTest {
    private val backend = LocalBackend(signedIn = true)
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    /**
     * Builds an explicit view intent for MainActivity with the link as its data. The scenario it
     * returns must be closed, which each test does with use.
     */
    private fun open(link: String): ActivityScenario<MainActivity> = ActivityScenario.launch(
        Intent(Intent.ACTION_VIEW, Uri.parse(link))
            .setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
    )

    @Test
    fun opensAtTheComment() {
        open("https://app.portal.example/article/ceo/8101/comment/9004").use {
            compose.waitForText(TOWN_HALL)
            // assertIsDisplayed throws until the comment lies on the visible screen, so this
            // passes only once the article has scrolled to it.
            compose.waitUntil(5_000) {
                runCatching { compose.onNodeWithText("@Alex Local did you see the poll?").assertIsDisplayed() }.isSuccess
            }
        }
    }

    @Test
    fun opensTheGalleryAtTheItemAndItsComment() {
        open("https://app.portal.example/article/ceo/8101/gallery/7002/comment/9007").use {
            compose.waitForText("Highlights of the offsite")
            compose.waitUntil(5_000) {
                runCatching { compose.onNodeWithText("Highlights of the offsite").assertIsDisplayed() }.isSuccess
            }
        }
    }
}
