/*
 * Builds the navigation request from the upload screen back to the gallery screen, carrying the
 * article id under "articleId" so GalleryFragmentArgs.fromBundle can read it there.
 */
package com.brisadex.myboss.ui.ceoupdate.detailview.gallery

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brisadex.myboss.R

class UploadFragmentDirections private constructor() {
    private data class ActionUploadFragmentToGalleryFragment(
        val articleId: Int
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_uploadFragment_to_galleryFragment

        /**
         * Each read builds a new Bundle, so changing one returned bundle does not affect later
         * reads.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("articleId", this.articleId)
            return result
        }
    }

    companion object {
        fun actionUploadFragmentToGalleryFragment(articleId: Int): NavDirections = ActionUploadFragmentToGalleryFragment(articleId)
    }
}
