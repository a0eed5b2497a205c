/*
 * Builds the navigation action from the CEO update screen to its detail view with an Int article
 * id; the private constructor and action class leave the companion factory as the one way to get
 * it.
 */
package com.brisadex.myboss.ui.ceoupdate

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brisadex.myboss.R

class CeoUpdateFragmentDirections private constructor() {
    private data class ActionNavigationCeoupdateToCeoUpdateDetailView(
        val articleId: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_navigation_ceoupdate_to_ceoUpdateDetailView

        /**
         * A new Bundle is built on every read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("articleId", this.articleId)
                return result
            }
    }

    companion object {
        fun actionNavigationCeoupdateToCeoUpdateDetailView(articleId: Int): NavDirections =
                ActionNavigationCeoupdateToCeoUpdateDetailView(articleId)
    }
}
