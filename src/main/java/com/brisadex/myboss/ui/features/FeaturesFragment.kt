/*
 * Shows a list of tappable feature cards, one for each service the view model loads, followed by a
 * fixed audiobook card. onCreateView starts collecting featuresCardEvent on the view lifecycle and
 * then asks the view model to load. A success builds the cards, while a failure opens a retry
 * dialog that calls loadFeatures again. Each card takes its icon and its navigation action from
 * the service id, and the action also depends on the service data.
 */
package com.brisadex.myboss.ui.features

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.brisadex.myboss.MainActivity
import com.brisadex.myboss.R
import com.brisadex.myboss.Utils
import com.brisadex.myboss.databinding.FeaturesCardBinding
import com.brisadex.myboss.databinding.FeaturesFragmentBinding
import com.brisadex.myboss.models.HService
import com.brisadex.myboss.ui.LoadingState
import kotlinx.coroutines.flow.collect

class FeaturesFragment : Fragment() {

    private val viewModel: FeaturesViewModel by viewModels()
    private lateinit var binding: FeaturesFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FeaturesFragmentBinding.inflate(inflater, container, false)
        (requireActivity() as MainActivity).setToolBarElements()

        // The collector pauses while the view is below the started state and is cancelled when the
        // view is destroyed, so cards are built only against the current binding.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.featuresCardEvent.collect { params ->
                when (params) {
                    is LoadingState.Success -> {
                        createFeatureCards(params.result)
                        // Inflating the audiobook card after the service cards places it at the
                        // end of the list.
                        createAudioBookFeatureCard()
                    }
                    is LoadingState.FailedToLoad -> showError()
                }
            }
        }

        // loadFeatures receives a callback that hands this fragment to Utils.showMsalError, and
        // the view model decides when to invoke it.
        viewModel.loadFeatures {
            Utils.showMsalError(this)
        }

        return binding.root
    }

    fun createAudioBookFeatureCard() {
        // attachToRoot is true, so the card is added straight into featuresCardList.
        val cardBinding = FeaturesCardBinding.inflate(layoutInflater, binding.featuresCardList, true)

        cardBinding.serviceTitle.text = getString(R.string.features_audiobook)
        cardBinding.serviceIcon.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_audiobook,
                requireActivity().theme,
            ),
        )

        cardBinding.root.setOnClickListener {
            // If the fragment's view is already gone, the tap is ignored.
            this.view?.let { view ->
                view.findNavController()?.navigate(
                    FeaturesFragmentDirections.actionNavigationFeaturesToAudiobookListFragment(),
                )
            }
        }
    }

    /**
     * Creates feature cards to be displayed on the screen
     * @param services: The services to show a card for
     */
    fun createFeatureCards(services: Array<HService>) {
        // Cards are added in array order, and an empty array adds none.
        services.forEach { service ->
            val cardBinding = FeaturesCardBinding.inflate(layoutInflater, binding.featuresCardList, true)

            cardBinding.serviceTitle.text = service.title
            // A service without a matching icon id keeps whatever icon the card layout already
            // shows.
            getServiceIcon(service.serviceId)?.let {
                cardBinding.serviceIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        it,
                        requireActivity().theme,
                    ),
                )
            }

            cardBinding.root.setOnClickListener {
                // When getNavDirection returns null, the tap does nothing.
                getNavDirection(service)?.let { findNavController().navigate(it) }
            }
        }
    }

    fun showError() {
        val alertDialog = AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.connection_error))
            .setPositiveButton(getString(R.string.try_again)) { _, _ ->
                viewModel.loadFeatures {
                    Utils.showMsalError(this)
                }
            }
            .create()
        // Back presses and outside taps cannot dismiss the dialog, so the retry button is the only
        // way out.
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    private fun getNavDirection(service: HService): NavDirections? {
        // Order matters here: business-card and menu-card go to their own screens even when data
        // is null, and any other id needs non-null data, which becomes the web view url. For
        // example, owa with data opens the web view, while owa with null data returns null.
        return when {
            service.serviceId == "business-card" -> FeaturesFragmentDirections.actionNavigationFeaturesToBusinessCardFragment()
            service.serviceId == "menu-card" -> FeaturesFragmentDirections.actionNavigationFeaturesToMenuPlanFragment()
            service.data == null -> null
            else -> FeaturesFragmentDirections.actionNavigationFeaturesToWebViewFragment(service.data)
        }
    }

    private fun getServiceIcon(serviceId: String?): Int? {
        return when (serviceId) {
            "menu-card" -> R.drawable.ic_menuplan
            "survey" -> R.drawable.ic_survey
            "globaljobs" -> R.drawable.ic_global_jobs
            "owa" -> R.drawable.ic_mail
            "business-card" -> R.drawable.ic_business_card
            else -> null
        }
    }
}
