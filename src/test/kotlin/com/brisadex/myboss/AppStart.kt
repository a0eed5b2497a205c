/*
 * Runs as one test method so that Robolectric and the Compose rule drive the app. It then walks
 * the semantics tree from the root and prints every node that has text or a content description,
 * two spaces of indent per level. The signedIn system property picks the backend's signed-in
 * start.
 */
package com.brisadex.myboss

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: starts the app under Robolectric against the local backend and
 * prints what its first screen shows. Not part of the test run (its name doesn't end in Test).
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    private val backend = LocalBackend(signedIn = System.getProperty("signedIn") == "true")
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The backend is the outer rule, so it is started before the activity launches and stopped
     * after it closes.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun start() {
        // Waits up to 15 seconds for the Home tab to appear, the sign that the first screen is
        // built, and fails with a timeout otherwise.
        compose.waitUntil(15_000) {
            compose.onAllNodes(hasContentDescription("Home")).fetchSemanticsNodes().isNotEmpty()
        }
        compose.waitForIdle()
        println("---- first screen ----")
        fun show(node: SemanticsNode, depth: Int) {
            val text = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")
            val description = node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
            // A node with text News and description Home prints as "News [Home]"; a node with
            // neither prints nothing, but its children are still visited.
            listOfNotNull(text, description?.let { "[$it]" }).takeIf { it.isNotEmpty() }?.let {
                println("  ".repeat(depth) + it.joinToString(" "))
            }
            node.children.forEach { show(it, depth + 1) }
        }
        show(compose.onRoot().fetchSemanticsNode(), 0)
        println("----------------------")
    }
}
