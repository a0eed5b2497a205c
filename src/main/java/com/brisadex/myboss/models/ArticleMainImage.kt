/*
 * Copies header and thumbnail image paths from either article query's main image; a null image at
 * any level leaves both paths null.
 */
package com.brisadex.myboss.models

import com.brisadex.myboss.GetArticleListingQuery
import com.brisadex.myboss.GetArticleQuery

class ArticleMainImage {
    val fullPathHeader: String?
    val fullPathThumbnail: String?

    constructor(it: GetArticleListingQuery.MainImage?) {
        fullPathHeader = it?.image()?.fullpath_header()
        fullPathThumbnail = it?.image()?.fullpath_thumbnail()
    }

    constructor(it: GetArticleQuery.MainImage?) {
        fullPathHeader = it?.image()?.fullpath_header()
        fullPathThumbnail = it?.image()?.fullpath_thumbnail()
    }
}
