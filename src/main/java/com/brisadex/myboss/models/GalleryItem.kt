/*
 * Flattens a gallery item from either of two query result types into one plain object. Each
 * constructor looks up every field in the item's name/value metadata list separately, taking the
 * first entry whose name matches. It then reads the image, MIME type and path from the item's
 * element after casting it to the asset type. Both constructors fill the same fields by the same
 * rules.
 */
package com.brisadex.myboss.models

import com.brisadex.myboss.GetArticleListingQuery
import com.brisadex.myboss.GetArticleQuery

class GalleryItem {
    val image: String?
    var emojis_angry: Int
    /**
     * The reaction counters and likes are mutable and default to 0, while the text fields are
     * read-only and may be null.
     */
    var emojis_hot: Int
    var emojis_laugh: Int
    var emojis_love: Int
    var emojis_party: Int
    var emojis_rocket: Int
    var likes: Int
    /**
     * Kept as the raw metadata string under the key "timestamp"; it is never parsed here.
     */
    val timeStamp: String?
    val message: String?
    val user: String?
    val userId: String?
    val itemId: String?
    val mimeType: String?
    val fullPath: String?

    constructor(item: GetArticleListingQuery.Gallery_item) {
        // Each counter takes its value from the first metadata entry with a matching name, so
        // later duplicates are ignored. A value of "12" becomes 12. A missing entry or a null list
        // gives 0, but a non-integer value such as "1.5" makes toInt throw NumberFormatException.
        emojis_angry = item.metadata()?.firstOrNull { metadata -> metadata.name() == "emojis_angry" }?.value()?.toInt() ?: 0
        emojis_hot = item.metadata()?.firstOrNull { metadata -> metadata.name() == "emojis_hot" }?.value()?.toInt() ?: 0
        emojis_laugh = item.metadata()?.firstOrNull { metadata -> metadata.name() == "emojis_laugh" }?.value()?.toInt() ?: 0
        emojis_love = item.metadata()?.firstOrNull { metadata -> metadata.name() == "emojis_love" }?.value()?.toInt() ?: 0
        emojis_party = item.metadata()?.firstOrNull { metadata -> metadata.name() == "emojis_party" }?.value()?.toInt() ?: 0
        emojis_rocket = item.metadata()?.firstOrNull { metadata -> metadata.name() == "emojis_rocket" }?.value()?.toInt() ?: 0
        likes = item.metadata()?.firstOrNull { metadata -> metadata.name() == "likes" }?.value()?.toInt() ?: 0
        // Text fields have no fallback and stay null when their key is absent.
        timeStamp = item.metadata()?.firstOrNull { metadata -> metadata.name() == "timestamp" }?.value()
        message = item.metadata()?.firstOrNull { metadata -> metadata.name() == "message" }?.value()
        user = item.metadata()?.firstOrNull { metadata -> metadata.name() == "user" }?.value()
        userId = item.metadata()?.firstOrNull { metadata -> metadata.name() == "user_id" }?.value()
        itemId = item.metadata()?.firstOrNull { metadata -> metadata.name() == "item_id" }?.value()
        // The cast throws if the element is null or is not the asset variant, so building fails
        // for items backed by other element types.
        image = (item.element() as GetArticleListingQuery.AsAsset2).image()
        mimeType = (item.element() as GetArticleListingQuery.AsAsset2).mimetype()
        fullPath = (item.element() as GetArticleListingQuery.AsAsset2).fullpath()
    }

    /**
     * Mirrors the first constructor for the other query's types, with the same keys, defaults and
     * cast behaviour.
     */
    constructor(item: GetArticleQuery.Gallery_item) {
        emojis_angry = item.metadata()?.firstOrNull { metadata -> metadata.name() == "emojis_angry" }?.value()?.toInt() ?: 0
        emojis_hot = item.metadata()?.firstOrNull { metadata -> metadata.name() == "emojis_hot" }?.value()?.toInt() ?: 0
        emojis_laugh = item.metadata()?.firstOrNull { metadata -> metadata.name() == "emojis_laugh" }?.value()?.toInt() ?: 0
        emojis_love = item.metadata()?.firstOrNull { metadata -> metadata.name() == "emojis_love" }?.value()?.toInt() ?: 0
        emojis_party = item.metadata()?.firstOrNull { metadata -> metadata.name() == "emojis_party" }?.value()?.toInt() ?: 0
        emojis_rocket = item.metadata()?.firstOrNull { metadata -> metadata.name() == "emojis_rocket" }?.value()?.toInt() ?: 0
        likes = item.metadata()?.firstOrNull { metadata -> metadata.name() == "likes" }?.value()?.toInt() ?: 0
        timeStamp = item.metadata()?.firstOrNull { metadata -> metadata.name() == "timestamp" }?.value()
        message = item.metadata()?.firstOrNull { metadata -> metadata.name() == "message" }?.value()
        user = item.metadata()?.firstOrNull { metadata -> metadata.name() == "user" }?.value()
        userId = item.metadata()?.firstOrNull { metadata -> metadata.name() == "user_id" }?.value()
        itemId = item.metadata()?.firstOrNull { metadata -> metadata.name() == "item_id" }?.value()
        image = (item.element() as GetArticleQuery.AsAsset2).image()
        mimeType = (item.element() as GetArticleQuery.AsAsset2).mimetype()
        fullPath = (item.element() as GetArticleQuery.AsAsset2).fullpath()
    }
}
