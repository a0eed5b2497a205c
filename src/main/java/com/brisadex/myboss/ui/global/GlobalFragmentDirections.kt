/*
 * Builds the navigation action from the global screen to the CEO update detail view, putting
 * articleId into the arguments bundle as an Int. The private constructor and private class leave
 * the companion factory as the only way to create it.
 */
package com.brisadex.myboss.ui.global

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brisadex.myboss.R

class GlobalFragmentDirections private constructor() {
    private data class ActionNavigationGlobalToCeoUpdateDetailView(
        val articleId: Int
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_navigation_global_to_ceoUpdateDetailView

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("articleId", this.articleId)
            return result
        }
    }

    companion object {
        fun actionNavigationGlobalToCeoUpdateDetailView(articleId: Int): NavDirections =
                ActionNavigationGlobalToCeoUpdateDetailView(articleId)
    }
}
