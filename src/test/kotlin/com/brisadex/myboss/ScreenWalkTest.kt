package com.brisadex.myboss

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.brisadex.myboss.home.pressBack
import com.brisadex.myboss.home.waitForDescription
import com.brisadex.myboss.home.waitForText
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Walks from the first screen by touch on a phone of 360 x 740 dp with real text measuring: the
 * login sheet and sign-in, each tab, an article from a list, the inbox and More's services. On
 * each screen every text and control on show has a size and lies on the screen (or inside
 * something that scrolls); each step is a touch at the middle of its control, so a covered
 * control doesn't reach the next screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {
    private val backend = LocalBackend()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun everyScreenWithinThreeTouchesFitsThePhone() {
        screen("Log in")
        tap("Log in")
        screen("LOG IN")
        compose.onNode(isToggleable()).performClick()
        tap("LOG IN")
        screen("SPRING COLLECTION PRESENTED", "More")
        tapTab("Inbox")
        screen("New CEO update")
        compose.pressBack()
        tapTab("CEO News")
        screen("TOWN HALL: OUR STRATEGY FOR 2025")
        tap("TOWN HALL: OUR STRATEGY FOR 2025")
        screen("Town hall: our strategy for 2025")
        compose.pressBack()
        tapTab("Global News")
        screen("RUNNING TEAM AT THE CITY MARATHON")
        tapTab("Intranet")
        screen("Welcome to the intranet")
        tapTab("More")
        screen("BUSINESS CARD")
        tap("BUSINESS CARD")
        screen("Customize business card")
        compose.pressBack()
        tap("MENU PLAN")
        screen("ADDITIVES AND ALLERGENS")
        compose.pressBack()
        tap("GENERAL SETTINGS")
        screen("Contact")
    }

    private fun screen(text: String, description: String? = null) {
        compose.waitForText(text)
        description?.let { compose.waitForDescription(it) }
        compose.waitForIdle()
        val faults = mutableListOf<String>()
        for (root in compose.onAllNodes(isRoot()).fetchSemanticsNodes()) {
            val window = root.boundsInWindow
            fun check(node: SemanticsNode, acrossScroll: Boolean, downScroll: Boolean) {
                val scrolled = acrossScroll || downScroll
                val words = (node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }.orEmpty() +
                    node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ").orEmpty())
                val control = node.config.contains(SemanticsActions.OnClick)
                // A node scrolled out of sight is reached by scrolling, and a sheet hides below
                // the screen: neither is checked here.
                val shown = if (scrolled) !node.boundsInWindow.isEmpty else node.positionInWindow.y < window.bottom
                if ((words.isNotBlank() || control) && shown) {
                    val at = node.positionInWindow
                    val name = "'$words' on the screen of '$text'"
                    if (node.size.width == 0 || node.size.height == 0) faults += "$name is 0 px"
                    else if ((!acrossScroll && (at.x < window.left - 1 || at.x + node.size.width > window.right + 1)) ||
                        (!downScroll && (at.y < window.top - 1 || at.y + node.size.height > window.bottom + 1))) {
                        faults += "$name lies off the screen"
                    }
                }
                val across = node.config.contains(SemanticsProperties.HorizontalScrollAxisRange)
                val down = node.config.contains(SemanticsProperties.VerticalScrollAxisRange)
                node.children.forEach { check(it, acrossScroll || across, downScroll || down) }
            }
            check(root, false, false)
        }
        assertTrue(faults.joinToString("\n"), faults.isEmpty())
    }

    private fun tap(text: String) {
        compose.onNodeWithText(text).performScrollTo().performClick()
        compose.waitForIdle()
    }

    private fun tapTab(description: String) {
        compose.onNodeWithContentDescription(description).performClick()
        compose.waitForIdle()
    }
}
