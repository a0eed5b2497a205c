/*
 * Maps an image from either article query to its gallery path and subtitle, both null when the
 * image is missing.
 */
package com.brisadex.myboss.models

import com.brisadex.myboss.GetArticleListingQuery
import com.brisadex.myboss.GetArticleQuery

class ArticleImage {
    val fullPathGallery: String?
    val subtitle: String?

    constructor(it: GetArticleListingQuery.Image) {
        fullPathGallery = it.image()?.fullpath_gallery()
        // Takes the first metadata entry named title; null if none.
        subtitle = it.image()?.metadata()?.firstOrNull { it.name() == "title" }?.data()
    }

    constructor(it: GetArticleQuery.Image) {
        fullPathGallery = it.image()?.fullpath_gallery()
        subtitle = it.image()?.metadata()?.firstOrNull { it.name() == "title" }?.data()
    }
}
