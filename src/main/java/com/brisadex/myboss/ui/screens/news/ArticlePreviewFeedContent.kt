/*
 * Fills a lazy list with the news feed from paged article previews, and is passed where a
 * LazyListScope content lambda is expected. Index 0 renders as the top preview and the rest as
 * normal previews, all sharing the nav controller, view model, login flag and tag. Error and
 * loading rows follow the items when the paging load states call for them.
 */
package com.brisadex.myboss.ui.screens.news

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.brisadex.myboss.models.ArticlePreview

class ArticlePreviewFeedContent(
    private val articlePreviews: LazyPagingItems<ArticlePreview>,
    private val navController: NavController,
    private val newsViewModel: NewsViewModel,
    private val isLoggedIn: Boolean,
    private val tag: String,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        with(lazyColumn) {
            // The count includes slots not yet loaded, and a slot whose item is still null renders
            // nothing. Keys are article ids, so rows keep their identity as pages arrive.
            items(
                count = articlePreviews.itemCount,
                key = {
                    // peek: the list asks keys for items far beyond the visible ones, and get
                    // would count each as shown, so a refresh would restart at the last page.
                    articlePreviews.peek(it)!!.id
                }
            ) { index ->
                val currentArticlePreview = articlePreviews[index] ?: return@items
                if (index == 0) {
                    TopArticlePreview(
                        currentArticlePreview,
                        navController,
                        articlePreviews,
                        newsViewModel,
                        isLoggedIn = isLoggedIn,
                        tag
                    )
                } else {
                    NormalArticlePreview(
                        preview = currentArticlePreview,
                        controller = navController,
                        newsViewModel,
                        isLoggedIn = isLoggedIn,
                        articlePreviews,
                        tag,
                    )
                }
            }
            // A failed first load or a failed next page adds one error row after the items.
            if ((articlePreviews.loadState.append is LoadState.Error)
                || (articlePreviews.loadState.refresh is LoadState.Error)
            ) {
                item {
                    ArticlePreviewFeedError(articlePreviews)
                }
            }
            // If one state has failed while the other is still loading, both rows show, with the
            // error row first.
            if ((articlePreviews.loadState.append == LoadState.Loading)
                || (articlePreviews.loadState.refresh == LoadState.Loading)
            ) {
                item {
                    ArticlePreviewFeedLoading()
                }
            }
        }
    }
}
