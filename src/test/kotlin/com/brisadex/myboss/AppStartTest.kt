package com.brisadex.myboss

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val backend = LocalBackend()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun launchShowsLoggedOutTabs() {
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Corporate News")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Home").assertIsDisplayed()
        compose.onNodeWithText("Corporate News").assertIsDisplayed()
        compose.onNodeWithText("Web").assertIsDisplayed()
    }
}
