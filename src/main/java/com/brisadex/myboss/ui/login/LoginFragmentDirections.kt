/*
 * Builds the navigation action from login to dashboard; the private constructor leaves only the
 * companion factory.
 */
package com.brisadex.myboss.ui.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brisadex.myboss.R

class LoginFragmentDirections private constructor() {
  companion object {
    fun actionLoginToNavigationDashboard(): NavDirections =
        ActionOnlyNavDirections(R.id.action_login_to_navigation_dashboard)
  }
}
