package com.brisadex.myboss.ui.screens.news

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import com.brisadex.myboss.models.ArticlePreview

/**
 * Back button that leaves search mode and clears the view model's search text.
 */
class SearchIconButtonContent(
    private val newsViewModel: NewsViewModel,
    private val articlePreviews: LazyPagingItems<ArticlePreview>,
    private val isSearching: MutableState<Boolean>,
    private val searchText: State<String?>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The text is checked before the view model text is set to null, so the check sees the
        // text from when the button was pressed.
        IconButton(
            onClick = {
                isSearching.value = false
                val isSearchTextNotEmpty = searchText.value?.isNotEmpty() ?: false
                // Notify the app that search is done.
                newsViewModel.updateSearchTextState(null)
                // We need to refresh the articles only if there was a search to clear
                // that we have tried to execute before.
                if (isSearchTextNotEmpty) {
                    articlePreviews.refresh()
                }
            },
            content = {
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = "Exit Search Mode",
                )
            }
        )
    }
}
