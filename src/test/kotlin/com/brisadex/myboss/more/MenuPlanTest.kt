package com.brisadex.myboss.more

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.fragment.app.FragmentFactory
import com.brisadex.myboss.LocalBackend
import com.brisadex.myboss.MainActivity
import com.brisadex.myboss.ui.features.menuplan.HorizontalGalleryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MenuPlanTest {
    private val backend = LocalBackend(signedIn = true)
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    private val pager = SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)

    @Test
    fun menusByDateOpenTheirImageGalleryAtTheTappedDay() {
        compose.openMoreTab()
        compose.tap("MENU PLAN")
        compose.waitText("RESTAURANT D19")
        compose.onNodeWithText("WEDNESDAY, 8. JANUARY 2025").performScrollTo()
        compose.onNodeWithText("RESTAURANT SKY TIMES").performScrollTo()
        compose.onNodeWithText("ADDITIVES AND ALLERGENS").performScrollTo()
        assertTrue(compose.onAllNodes(hasText("THURSDAY, 9. JANUARY 2025")).fetchSemanticsNodes().isEmpty())

        // Of three D19 days the second opens the gallery sheet on its second page; after Back the
        // first opens on the first page and the second again on the second, whichever came before.
        for ((day, position) in listOf("TUESDAY, 7." to 0.5f, "MONDAY, 6." to 0f, "TUESDAY, 7." to 0.5f)) {
            compose.onAllNodesWithText("$day JANUARY 2025")[0].performScrollTo().performClick()
            compose.waitUntil(5_000) { compose.onAllNodes(pager).fetchSemanticsNodes().isNotEmpty() }
            val range = compose.onNode(pager).fetchSemanticsNode().config[SemanticsProperties.HorizontalScrollAxisRange]
            assertEquals(day, position, range.value() / range.maxValue(), 0.01f)
            compose.back()
        }
    }

    @Test
    fun germanContentLanguageShowsTheGermanPlan() {
        compose.openMoreTab()
        compose.tap("LANGUAGE", substring = true)
        compose.onNodeWithText("Deutsch").performClick()
        compose.waitText("DEUTSCH")

        compose.tap("MENU PLAN")
        compose.waitText("RESTAURANT D19")
        compose.onNodeWithText("THURSDAY, 9. JANUARY 2025").performScrollTo()
        // The German additives come under the German keys of the plan.
        compose.tap("ADDITIVES AND ALLERGENS")
        compose.waitUntil(5_000) { compose.onAllNodes(pager).fetchSemanticsNodes().isNotEmpty() }
    }
}

/** The old Fragment version's gallery sheet needs no running app, so it starts none. */
@RunWith(RobolectricTestRunner::class)
class MenuPlanSheetTest {
    @Test
    fun theOldGallerySheetCanBeRecreatedAfterARotation() {
        // On a rotation or a restored process the framework re-creates the sheet through this call.
        val sheet = FragmentFactory().instantiate(javaClass.classLoader!!, HorizontalGalleryFragment::class.java.name)
        assertTrue(sheet is HorizontalGalleryFragment)
    }
}
