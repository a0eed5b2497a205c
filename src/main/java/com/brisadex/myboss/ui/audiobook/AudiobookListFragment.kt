/*
 * Shows the list of audiobooks. It sets the activity's toolbar, observes the view model's map of
 * id to title and rebuilds one tappable row per entry, then asks the view model to load the
 * audiobooks in the language stored in preferences. Tapping a row navigates to the audiobook
 * screen with the entry's key passed through toInt() as the id.
 */
package com.brisadex.myboss.ui.audiobook

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.brisadex.myboss.MainActivity
import com.brisadex.myboss.Utils
import com.brisadex.myboss.databinding.AudiobookListFragmentBinding
import com.brisadex.myboss.databinding.AudiobookListItemBinding

class AudiobookListFragment : Fragment() {

    private val viewModel: AudiobookListViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = AudiobookListFragmentBinding.inflate(inflater, container, false)
        (requireActivity() as MainActivity).setToolBarElements(true)

        // Each emission replaces the rows with one row per entry. attachToRoot=true adds the row to
        // audiobookList directly.
        viewModel.audiobooks.observe(viewLifecycleOwner) { mapDesc ->
            binding.audiobookList.removeAllViews()
            // Rows appear in the map's iteration order; an empty map leaves the list empty.
            mapDesc.forEach { entry ->
                val audiobookId = entry.key
                val title = entry.value
                val recyclerViewItem = AudiobookListItemBinding.inflate(inflater, binding.audiobookList, true)
                recyclerViewItem.audiobookTitle.text = title
                // Set on click listener to navigate
                recyclerViewItem.root.setOnClickListener {
                    // view is null once the fragment's view is gone, and the click then does
                    // nothing.
                    view?.findNavController()?.navigate(
                        AudiobookListFragmentDirections
                            .actionAudiobookListFragmentToAudiobookFragment(audiobookId.toInt())
                    )
                }
            }
        }

        // The language is read from the activity's private preferences.
        val preferences = requireActivity().getPreferences(Context.MODE_PRIVATE)
        val language = Utils.getLanguage(preferences)
        // Runs on every view creation, so the list is requested again each time the view is
        // rebuilt.
        viewModel.loadAudiobooks(language)
        return binding.root;

    }

}
