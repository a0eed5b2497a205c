/*
 * Checks that a logged-out start, the backend's default, shows the Home, Corporate News and Web
 * tabs and no More tab.
 */
package com.brisadex.myboss

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val backend = LocalBackend()
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The backend is the outer rule, so the server is up before MainActivity launches and is still
     * running until the activity is done.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun launchShowsLoggedOutTabs() {
        compose.waitUntil(10_000) {
            compose.onAllNodes(hasContentDescription("Corporate News")).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithContentDescription("Home").assertIsDisplayed()
        compose.onNodeWithContentDescription("Corporate News").assertIsDisplayed()
        compose.onNodeWithContentDescription("Web").assertIsDisplayed()
        // Counting the nodes rather than asserting they are hidden makes the test fail if More is
        // in the tree at all, whether it is displayed or not.
        assertEquals(0, compose.onAllNodesWithContentDescription("More").fetchSemanticsNodes().size)
    }
}
