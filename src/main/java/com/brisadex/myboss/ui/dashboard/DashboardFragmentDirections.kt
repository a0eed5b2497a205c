/*
 * Builds the navigation actions that leave the dashboard: a plain action to the login screen, and
 * one to the CEO update detail view that carries an article id as its argument.
 */
package com.brisadex.myboss.ui.dashboard

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brisadex.myboss.R

class DashboardFragmentDirections private constructor() {
  private data class ActionNavigationDashboardToCeoUpdateDetailView(
    public val articleId: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_dashboard_to_ceoUpdateDetailView

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The destination receives the id under the key articleId, and a new Bundle is built each
        // time arguments is read.
        result.putInt("articleId", this.articleId)
        return result
      }
  }

  public companion object {
    public fun actionNavigationDashboardToLogin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_dashboard_to_login)

    public fun actionNavigationDashboardToCeoUpdateDetailView(articleId: Int): NavDirections =
        ActionNavigationDashboardToCeoUpdateDetailView(articleId)
  }
}
