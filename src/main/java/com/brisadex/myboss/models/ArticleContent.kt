/*
 * Turns one content block from either article query into text, video and photos; both constructors
 * map the same way, keeping the typename to tell blocks apart.
 */
package com.brisadex.myboss.models

import com.brisadex.myboss.GetArticleListingQuery
import com.brisadex.myboss.GetArticleQuery

class ArticleContent {
    val typename: String
    val text: String?
    val video: ArticleVideo?
    val photos: List<ArticleImage>

    constructor(it: GetArticleListingQuery.Content) {
        typename = it.__typename()
        // Each safe cast matches only its own subtype, so other blocks leave text and video null
        // and photos empty, as does a photo block without images.
        text = (it as? GetArticleListingQuery.AsFieldcollection_Text)?.text()
        video = (it as? GetArticleListingQuery.AsFieldcollection_Video)?.let {ArticleVideo(it)}
        photos = (it as? GetArticleListingQuery.AsFieldcollection_Photos)?.images()?.map { i -> ArticleImage(i) } ?: emptyList()
    }

    constructor(it: GetArticleQuery.Content) {
        typename = it.__typename()
        text = (it as? GetArticleQuery.AsFieldcollection_Text)?.text()
        video = (it as? GetArticleQuery.AsFieldcollection_Video)?.let {ArticleVideo(it)}
        photos = (it as? GetArticleQuery.AsFieldcollection_Photos)?.images()?.map { i -> ArticleImage(i) } ?: emptyList()
    }
}
