/*
 * Builds GraphQLRepository directly on the app's Apollo client against the local backend and
 * drives ArticlePreviewPagingSource by hand, page after page, without any UI. Tests change debug
 * mode or language through the same PreferencesHelper the repository holds and then compare the
 * article ids, their order and their published flags.
 */
package com.brisadex.myboss.news

import android.content.Context
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.test.core.app.ApplicationProvider
import com.brisadex.myboss.LocalBackend
import com.brisadex.myboss.di.DataSourceModule
import com.brisadex.myboss.models.ArticlePreview
import com.brisadex.myboss.repository.GraphQLRepository
import com.brisadex.myboss.utils.ArticlePreviewPagingSource
import com.brisadex.myboss.utils.PreferencesHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules the news feeds rest on, against the local backend: the filter each tab sends, the
 * search text, unpublished articles in debug mode and the end of paging.
 */
@RunWith(RobolectricTestRunner::class)
class ArticlePreviewRulesTest {
    /**
     * No signed-in flag here and no activity; the rule only supplies the backend for the
     * repository's requests.
     */
    @get:Rule
    val backend = LocalBackend()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val preferences = PreferencesHelper(context)
    /**
     * The repository shares this preferences instance, so setDebug and setLanguage in a test
     * change the queries it sends.
     */
    private val repository = GraphQLRepository(DataSourceModule().provideApollo(context), preferences)

    /** Every page the feed's paging source loads, until it ends. */
    private fun pages(isLoggedIn: Boolean, tag: String, search: String? = null): List<LoadResult.Page<Int, ArticlePreview>> = runBlocking {
        // A new source per call, so every feed starts again from a refresh.
        val source = ArticlePreviewPagingSource(repository, isLoggedIn, tag, search)
        // Refresh with no key and a load size of 10; the cast fails the test if the source returns
        // an error result.
        val pages = mutableListOf(source.load(LoadParams.Refresh(null, 10, false)) as LoadResult.Page)
        // Append with each page's nextKey until it is null; the CEO feed of 12 items gives pages
        // of 10, 2 and 0.
        while (pages.last().nextKey != null) {
            pages += source.load(LoadParams.Append(pages.last().nextKey!!, 10, false)) as LoadResult.Page
        }
        pages
    }

    private fun ids(isLoggedIn: Boolean, tag: String, search: String? = null) =
        pages(isLoggedIn, tag, search).flatMap { page -> page.data.map { it.id } }

    @Test
    fun eachTabListsItsOwnPublishedArticlesNewestFirst() {
        // 8204 is listed both here and in the global feed, placed among the CEO items by its
        // order.
        assertEquals(
            listOf("8101", "8102", "8103", "8104", "8105", "8106", "8107", "8108", "8109", "8110", "8204", "8111"),
            ids(isLoggedIn = true, tag = "ceo")
        )
        assertEquals(listOf("8201", "8202", "8204"), ids(isLoggedIn = true, tag = "global"))
        // Logged out, the corporate feed leaves out 8303, which only debug mode lists.
        assertEquals(listOf("8301", "8302", "8304"), ids(isLoggedIn = false, tag = "corporate"))
    }

    @Test
    fun debugModeAddsUnpublishedArticlesMarkedAsSuch() {
        preferences.setDebug(true)
        val previews = pages(isLoggedIn = false, tag = "corporate").flatMap { it.data }
        // The unpublished 8303 comes first and is the only one flagged false.
        assertEquals(listOf("8303", "8301", "8302", "8304"), previews.map { it.id })
        assertEquals(listOf(false, true, true, true), previews.map { it.isPublished })
    }

    @Test
    fun pagingEndsAfterTheFirstEmptyPage() {
        val pages = pages(isLoggedIn = true, tag = "ceo")
        // The short second page does not end paging; only the empty third one returns a null
        // nextKey.
        assertEquals(listOf(10, 2, 0), pages.map { it.data.size })
        assertEquals(listOf(null, 1, 2), pages.map { it.prevKey })
    }

    @Test
    fun searchMatchesTheFullTextOfTheCurrentLanguage() {
        // Upper-case FASHION still finds 8111, so the match ignores case.
        assertEquals(listOf("8111"), ids(isLoggedIn = true, tag = "ceo", search = "FASHION"))
        // Text of a content block, not of the title or excerpt.
        assertEquals(listOf("8101"), ids(isLoggedIn = true, tag = "ceo", search = "personal message"))
        // The German word is found only once the language is de.
        assertEquals(emptyList<String>(), ids(isLoggedIn = true, tag = "ceo", search = "führungsleitlinien"))
        preferences.setLanguage("de")
        assertEquals(listOf("8105"), ids(isLoggedIn = true, tag = "ceo", search = "führungsleitlinien"))
        // Quotes and backslashes are searched as text and keep the filter valid.
        assertEquals(emptyList<String>(), ids(isLoggedIn = true, tag = "ceo", search = "a\"b\\"))
    }

    @Test
    fun searchWhileLoggedOutStaysWithinPublicArticles() {
        // The phrase does occur in the signed-in CEO feed, so the empty logged-out result comes
        // from the public-only filter.
        assertFalse(ids(isLoggedIn = true, tag = "ceo", search = "town hall").isEmpty())
        assertEquals(emptyList<String>(), ids(isLoggedIn = false, tag = "corporate", search = "town hall"))
    }
}
