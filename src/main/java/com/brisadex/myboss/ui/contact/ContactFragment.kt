/*
 * Shows a contact form that sends the typed request through ContactViewModel and reacts to the
 * result events it emits. Submit shows a non-cancelable spinner dialog and starts the post. The
 * collector started in onCreateView then either pops back and shows a success dialog, or shows an
 * error dialog whose retry repeats the same post. The spinner dialog is built before the collector
 * and the click listener, because both use it.
 */
package com.brisadex.myboss.ui.contact

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.brisadex.myboss.MainActivity
import com.brisadex.myboss.R
import com.brisadex.myboss.Utils
import com.brisadex.myboss.databinding.ContactFragmentBinding
import com.brisadex.myboss.ui.LoadingState
import kotlinx.coroutines.flow.collect

class ContactFragment : Fragment() {
    private lateinit var binding: ContactFragmentBinding
    private val viewModel: ContactViewModel by viewModels()
    /**
     * Created once in onCreateView by createLoadingAlert, shown on each submit or retry, and
     * dismissed when a result event arrives, so it must be initialized before any click or event.
     */
    internal lateinit var loadingAlert: AlertDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ContactFragmentBinding.inflate(inflater, container, false)
        (requireActivity() as MainActivity).setToolBarElements(true)
        // Must run before the collector and click listener below, since both touch loadingAlert
        // and reading a lateinit before assignment throws.
        createLoadingAlert()

        // Tied to the view lifecycle, so collection stops when the view is destroyed; events sent
        // meanwhile stay in the view model's unlimited channel and arrive on the next collection.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.contactMessageEvent.collect { event ->
                when (event) {
                    is LoadingState.FailedToLoad -> {
                        this@ContactFragment.showError()
                    }
                    is LoadingState.Finished -> {
                        // On success the screen is popped, the spinner closed, and a cancelable
                        // confirmation dialog shown whose OK button only closes it.
                        this@ContactFragment.findNavController().popBackStack()
                        loadingAlert.dismiss()
                        val alert = AlertDialog.Builder(requireContext())
                            .setTitle(getString(R.string.contact_request_success_title))
                            .setMessage(getString(R.string.contact_request_success_message))
                            .setPositiveButton(getString(R.string.contact_request_success_ok)) { _, _ ->

                            }
                            .create()
                        alert.setCancelable(true)
                        alert.show()
                    }

                }
            }
        }

        binding.submitButton.setOnClickListener {
            loadingAlert.show()
            // The lambda runs when the view model hands an authentication problem back to the
            // caller instead of sending an event; `this` here is the fragment, not the listener.
            viewModel.postContactRequestMessage(binding.contactRequest.text.toString()) {
                Utils.showMsalError(this)
            }
        }

        return binding.root
    }

    private fun createLoadingAlert() {
        loadingAlert = AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setView(ProgressBar(requireContext()))
            .create()

        // A transparent window background leaves only the progress spinner visible, with no dialog
        // frame around it.
        loadingAlert.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Dismisses the spinner and offers a non-cancelable choice: Try again re-shows the spinner and
     * resends, Cancel only closes the dialog.
     */
    fun showError() {
        loadingAlert.dismiss()
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.connection_error))
            .setPositiveButton(getString(R.string.try_again)) { _, _ ->
                loadingAlert.show()
                // Resends whatever the field holds now, which may differ from the first attempt if
                // the user edited it.
                viewModel.postContactRequestMessage(binding.contactRequest.text.toString()) {
                    Utils.showMsalError(this)
                }

            }
            .setNegativeButton(getString(R.string.cancel)) { _, _ ->

            }
            .create().also {
                it.setCancelable(false)
                it.show()
            }
    }
}
