/*
 * Lets a caller ask an implementer to open an article's detail view by its id.
 */
package com.brisadex.myboss.general

interface ArticleFragment {
    fun navigateToDetailView(articleId: String)
}
