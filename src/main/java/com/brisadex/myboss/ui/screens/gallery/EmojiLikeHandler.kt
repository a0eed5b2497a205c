/*
 * Emoji callback that sends the chosen emoji, the item's id, the article id and the item's emoji
 * wrapper, as captured when the handler was built, to the view model's like operation.
 */
package com.brisadex.myboss.ui.screens.gallery

import com.brisadex.myboss.models.EmojisWrapper
import com.brisadex.myboss.models.UserGalleryItem

internal class EmojiLikeHandler(
    private val galleryViewModel: GalleryViewModel,
    private val userGalleryItem: UserGalleryItem,
    private val articleId: String
) : (EmojisWrapper.Emoji) -> Unit {
    override fun invoke(emoji: EmojisWrapper.Emoji) {
        galleryViewModel.likeGalleryItem(
            galleryItemId = userGalleryItem.id,
            emoji = emoji,
            articleId = articleId,
            userGalleryItem.emojiWrapper
        )
    }
}
