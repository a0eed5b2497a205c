/*
 * Builds the navigation actions that leave the features screen: plain actions to the business
 * card, menu plan and audiobook list screens, and one to the web view that carries a url argument.
 */
package com.brisadex.myboss.ui.features

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brisadex.myboss.R

/**
 * Because the constructor is private, these actions can only be obtained through the companion
 * factories.
 */
class FeaturesFragmentDirections private constructor() {
  private data class ActionNavigationFeaturesToWebViewFragment(
    public val url: String = "\"\""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_features_to_webViewFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The destination receives the address under the key url, and a new Bundle is built on
        // each read.
        result.putString("url", this.url)
        return result
      }
  }

  public companion object {
    public fun actionNavigationFeaturesToBusinessCardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_features_to_businessCardFragment)

    public fun actionNavigationFeaturesToMenuPlanFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_features_to_menuPlanFragment)

    public fun actionNavigationFeaturesToWebViewFragment(url: String = "\"\""): NavDirections =
        ActionNavigationFeaturesToWebViewFragment(url)

    public fun actionNavigationFeaturesToAudiobookListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_features_to_audiobookListFragment)
  }
}
