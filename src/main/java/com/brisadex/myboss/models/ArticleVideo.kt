/*
 * Flattens a field-collection video from either article query into an id, a video path and a
 * poster thumbnail path. Its video data is tested against two shapes: a video data descriptor
 * supplies the id, and an asset supplies the path.
 */
package com.brisadex.myboss.models

import com.brisadex.myboss.GetArticleListingQuery
import com.brisadex.myboss.GetArticleQuery

class ArticleVideo {
    val typename: String
    val id: String?
    val videoFullPath: String?
    val posterFullPath: String?

    constructor(it: GetArticleListingQuery.AsFieldcollection_Video) {
        typename = it.__typename()
        id = if(it.video()?.data() is GetArticleListingQuery.AsVideoDataDescriptor){(it.video()?.data() as GetArticleListingQuery.AsVideoDataDescriptor).id()}else null
        videoFullPath = if(it.video()?.data() is GetArticleListingQuery.AsAsset1){(it.video()?.data() as GetArticleListingQuery.AsAsset1).fullpath()}else null
        // The poster is read apart from the data type, so it can be set while id and videoFullPath
        // are null.
        posterFullPath = it.video()?.poster()?.fullpath_thumbnail()
    }

    constructor(it: GetArticleQuery.AsFieldcollection_Video) {
        typename = it.__typename()
        id = if(it.video()?.data() is GetArticleQuery.AsVideoDataDescriptor){(it.video()?.data() as GetArticleQuery.AsVideoDataDescriptor).id()}else null
        videoFullPath = if(it.video()?.data() is GetArticleQuery.AsAsset1){(it.video()?.data() as GetArticleQuery.AsAsset1).fullpath()}else null
        posterFullPath = it.video()?.poster()?.fullpath_thumbnail()
    }
}
