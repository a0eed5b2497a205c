/*
 * Builds the menu plan screen from MenuPlanViewModel: it collects menuPlanEvent while the view
 * lives and asks the view model to load. A success reveals the content and adds one row per menu
 * entry plus one for additives and allergens, and a tap on any row opens
 * HorizontalGalleryFragment. A failure shows a retry dialog. The German or English half of the
 * response is chosen from the language stored in the activity's preferences.
 */
package com.brisadex.myboss.ui.features.menuplan

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brisadex.myboss.MainActivity
import com.brisadex.myboss.R
import com.brisadex.myboss.Utils
import com.brisadex.myboss.databinding.MenuPlanFragmentBinding
import com.brisadex.myboss.databinding.MenuPlanRowBinding
import com.brisadex.myboss.models.MenuPlanResponse
import com.brisadex.myboss.ui.LoadingState
import kotlinx.coroutines.flow.collect
import java.text.SimpleDateFormat

class MenuPlanFragment : Fragment() {
    private lateinit var binding: MenuPlanFragmentBinding
    private val viewModel: MenuPlanViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MenuPlanFragmentBinding.inflate(inflater, container, false)

        // Stays invisible, with the spinner showing, until showMenuPlan receives a success.
        binding.menuContent.visibility = View.INVISIBLE

        (requireActivity() as MainActivity).setToolBarElements(true)

        // Tied to the view lifecycle, so collection ends when this view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.menuPlanEvent.collect { event ->
                when (event) {
                    is LoadingState.Success -> {
                        showMenuPlan(event.result as MenuPlanResponse)
                    }
                    is LoadingState.FailedToLoad -> {
                        showError()
                    }
                }
            }
        }

        viewModel.loadMenuPlan {
            Utils.showMsalError(this)
        }

        return binding.root
    }

    /**
     * The dialog is not cancelable, so it closes only through a button. Try again starts a new
     * load whose result reaches the same collector, while Cancel leaves the spinner showing.
     */
    private fun showError() {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.connection_error))
            .setPositiveButton(getString(R.string.try_again)) { _, _ ->
                viewModel.loadMenuPlan {
                    Utils.showMsalError(this)
                }
            }
            .setNegativeButton(getString(R.string.cancel)) { _, _ ->
            }
            .create()
            .apply { setCancelable(false) }
            .show()
    }

    private fun showMenuPlan(data: MenuPlanResponse) {
        binding.menuContent.visibility = View.VISIBLE
        binding.menuPlanLoadingSpinner.visibility = View.GONE

        val prefs = requireActivity().getPreferences(Context.MODE_PRIVATE)
        // Any language other than "de" selects the English content.
        val language = Utils.getLanguage(prefs)

        val menu = (if (language == "de") data.de.metzingen else data.en.metzingen).d19
        val additionalInformation =
            if (language == "de") data.de.additionalInformation.additivesAndAllergens else data.en.additionalInformation.additivesAndAllergens

        // A null menu adds no entry rows. Each row passes its own index, so the gallery opens on
        // the tapped entry.
        menu?.forEachIndexed() { i, it ->
            MenuPlanRowBinding.inflate(
                layoutInflater,
                binding.menuPlanWrapper,
                true
            ).apply {
                // A null entry or date leaves the row text null, and a date string that the input
                // pattern cannot parse makes parse throw. The output shows weekday, day, month
                // name and year in the default locale.
                rowName.text =
                    it?.date?.let { date -> SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(date) }?.run {
                        SimpleDateFormat("EEEE, d. MMMM yyyy").format(this)
                    }
                // The whole menu goes to the sheet, so the user can swipe on to the other entries.
                root.setOnClickListener { _ ->
                    val bottomSheetFragment = HorizontalGalleryFragment(menu, i)
                    bottomSheetFragment.show(parentFragmentManager, HorizontalGalleryFragment.TAG)
                }
            }
        }

        // This row is added only when the additives list is present, and its gallery starts at the
        // first image.
        additionalInformation?.let {
            MenuPlanRowBinding.inflate(
                layoutInflater,
                binding.additionalInformationWrapper,
                true
            ).apply {
                rowName.text = getString(R.string.features_additives_and_allergens)

                root.setOnClickListener { _ ->
                    val bottomSheetFragment = HorizontalGalleryFragment(additionalInformation, 0)
                    bottomSheetFragment.show(parentFragmentManager, HorizontalGalleryFragment.TAG)
                }
            }
        }
    }
}
