/*
 * Builds the navigation request from the gallery screen to the upload screen, pairing the action
 * id with a bundle holding the article id under "articleId", the key UploadFragmentArgs.fromBundle
 * expects.
 */
package com.brisadex.myboss.ui.ceoupdate.detailview.gallery

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brisadex.myboss.R

class GalleryFragmentDirections private constructor() {
    private data class ActionGalleryFragmentToUploadFragment(
        val articleId: Int
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_galleryFragment_to_uploadFragment

        /**
         * Each read of this property builds a new Bundle from the stored id.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("articleId", this.articleId)
            return result
        }
    }

    companion object {
        fun actionGalleryFragmentToUploadFragment(articleId: Int): NavDirections = ActionGalleryFragmentToUploadFragment(articleId)
    }
}
