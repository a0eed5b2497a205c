package com.brisadex.myboss.ui.screens.news

/**
 * Updates the [newsViewModel] search text state when called.
 */
class UpdateSearchTextAction(
    private val newsViewModel: NewsViewModel,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Forwards every change as-is, including an empty string.
        newsViewModel.updateSearchTextState(it)
    }
}
