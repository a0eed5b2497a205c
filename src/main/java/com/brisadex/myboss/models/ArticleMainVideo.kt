/*
 * Extracts a video path from either article query's main video, keeping the path only when the
 * video's data is an asset.
 */
package com.brisadex.myboss.models

import com.brisadex.myboss.GetArticleListingQuery
import com.brisadex.myboss.GetArticleQuery

class ArticleMainVideo {
    val path : String?

    constructor(it: GetArticleListingQuery.Main_video?) {
        path = if(it?.data() is GetArticleListingQuery.AsAsset) {
            (it?.data() as GetArticleListingQuery.AsAsset).fullpath()
        }else {
            // Data of any other type, or a null video, gives a null path.
            null
        }
    }

    constructor(it: GetArticleQuery.Main_video?) {
        path = if(it?.data() is GetArticleQuery.AsAsset) {
            (it?.data() as GetArticleQuery.AsAsset).fullpath()
        }else {
            null
        }
    }
}
