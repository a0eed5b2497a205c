/*
 * Forwards an emoji reaction to the view model's likeArticle, along with the emoji list of the
 * article captured at construction.
 */
package com.brisadex.myboss.ui.screens.article

import com.brisadex.myboss.models.Article
import com.brisadex.myboss.models.EmojisWrapper

class LikeHandler(
    private val articleViewModel: ArticleViewModel,
    private val article: Article
) : (String, EmojisWrapper.Emoji) -> Unit {

    override fun invoke(articleId: String, emoji: EmojisWrapper.Emoji) {
        articleViewModel.likeArticle(articleId, emoji, article.articleEmojis)
    }
}
