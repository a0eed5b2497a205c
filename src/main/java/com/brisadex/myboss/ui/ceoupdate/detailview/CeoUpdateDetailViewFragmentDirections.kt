/*
 * Builds the two navigation actions out of the CEO update detail view, one to the upload screen
 * and one to the gallery screen, each carrying the same Int article id under "articleId". The
 * private constructor and private action classes leave the companion factories as the only way to
 * create these actions.
 */
package com.brisadex.myboss.ui.ceoupdate.detailview

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brisadex.myboss.R

class CeoUpdateDetailViewFragmentDirections private constructor() {
    private data class ActionCeoUpdateDetailViewToUploadFragment(
        val articleId: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_ceoUpdateDetailView_to_uploadFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("articleId", this.articleId)
                return result
            }
    }

    private data class ActionCeoUpdateDetailViewToGalleryFragment(
        val articleId: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_ceoUpdateDetailView_to_galleryFragment

        /**
         * Uses the same key as the upload action's Bundle.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("articleId", this.articleId)
                return result
            }
    }

    companion object {
        fun actionCeoUpdateDetailViewToUploadFragment(articleId: Int): NavDirections =
                ActionCeoUpdateDetailViewToUploadFragment(articleId)

        fun actionCeoUpdateDetailViewToGalleryFragment(articleId: Int):
                NavDirections = ActionCeoUpdateDetailViewToGalleryFragment(articleId)
    }
}
