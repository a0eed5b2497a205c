/*
 * Shows three notification switches, reads and saves their state in the activity's private
 * preferences, and turns each change into a Firebase Cloud Messaging topic subscription or a
 * view-model request. The master switch gates the other two. Turning it off leaves the "all" topic
 * and unchecks and disables both. Turning it on restores their saved values. The comments switch
 * goes through the view model, with a blocking progress dialog until a LoadingState event arrives.
 * On failure the switch is flipped back and a retry dialog is offered.
 */
package com.brisadex.myboss.ui.notifications

import android.content.Context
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
import com.google.firebase.messaging.FirebaseMessaging
import com.brisadex.myboss.MainActivity
import com.brisadex.myboss.R
import com.brisadex.myboss.databinding.NotificationsFragmentBinding
import com.brisadex.myboss.ui.LoadingState
import kotlinx.coroutines.flow.collect
import java.util.Locale

class NotificationsFragment : Fragment() {

    lateinit var binding : NotificationsFragmentBinding

    private val notificationsViewModel by viewModels<NotificationsViewModel>()

    /**
     * Assigned by createLoadingAlert at the end of onCreateView; the listeners that show it only
     * run after a user tap, so it is set by then.
     */
    lateinit var loadingAlert: AlertDialog

    /**
     * Preference keys; a missing key reads as true, so every switch starts enabled on first
     * launch.
     */
    private val notification_all_pref = "notification_all_enabled"
    private val notification_news_pref = "notification_news_enabled"
    private val notification_comments_pref = "notification_comments_enabled"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = NotificationsFragmentBinding.inflate(inflater, container, false)

        val preferences = requireActivity().getPreferences(Context.MODE_PRIVATE)

        (requireActivity() as MainActivity).setToolBarElements(true)

        binding.allSwitch.isChecked = preferences.getBoolean(notification_all_pref, true)
        // A child shows checked only if both the master and its own saved value are true. For
        // example, all=false and news=true shows news unchecked and disabled, but keeps news=true
        // stored so re-enabling the master restores it.
        binding.newsSwitch.isChecked = binding.allSwitch.isChecked && preferences.getBoolean(notification_news_pref, true)
        binding.commentsSwitch.isChecked = binding.allSwitch.isChecked && preferences.getBoolean(notification_comments_pref, true)
        binding.newsSwitch.isEnabled = binding.allSwitch.isChecked
        binding.commentsSwitch.isEnabled = binding.allSwitch.isChecked

        // Runs on programmatic changes as well as taps; only the master's preference is written
        // here, so the children's stored choices survive.
        binding.allSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked){
                FirebaseMessaging.getInstance().unsubscribeFromTopic("all")
                binding.newsSwitch.isChecked = false
                binding.commentsSwitch.isChecked = false
            } else {
                FirebaseMessaging.getInstance().subscribeToTopic("all")
                binding.newsSwitch.isChecked = preferences.getBoolean(notification_news_pref, true)
                binding.commentsSwitch.isChecked = preferences.getBoolean(notification_comments_pref, true)
            }
            binding.newsSwitch.isEnabled = isChecked
            binding.commentsSwitch.isEnabled = isChecked
            with(preferences.edit()){
                putBoolean(notification_all_pref, isChecked)
                apply()
            }
        }

        // A click listener runs only on user taps, and by then isChecked already holds the new
        // state.
        binding.newsSwitch.setOnClickListener {
            if (!binding.newsSwitch.isChecked){
                FirebaseMessaging.getInstance().unsubscribeFromTopic("DE")
                FirebaseMessaging.getInstance().unsubscribeFromTopic("EN")
            } else {
                // A device language of "de" maps to "DE"; any other language maps to "EN".
                val lang = if (Locale.getDefault().language == "de")"DE" else "EN"
                FirebaseMessaging.getInstance().subscribeToTopic(lang)
            }
            with(preferences.edit()){
                putBoolean(notification_news_pref, binding.newsSwitch.isChecked)
                apply()
            }
        }

        binding.commentsSwitch.setOnClickListener {
            // Shown before the request and closed by a Finished event or by showError; the
            // preference is saved at once, before any result.
            loadingAlert.show()
            notificationsViewModel.setNotificationReply(binding.commentsSwitch.isChecked)
            with(preferences.edit()){
                putBoolean(notification_comments_pref, binding.commentsSwitch.isChecked)
                apply()
            }
        }

        // launchWhenStarted pauses collection while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            notificationsViewModel.notificationActivateEvent.collect { event ->
                when (event) {
                    is LoadingState.FailedToLoad -> {
                        // Reverts the switch to its state before the failed request.
                        binding.commentsSwitch.isChecked = !binding.commentsSwitch.isChecked
                        showError()
                    }
                    is LoadingState.Finished -> {
                        loadingAlert.dismiss()
                    }
                }
            }
        }

        createLoadingAlert()

        return binding.root
    }

    /**
     * Builds a non-cancelable dialog holding only a spinner; the transparent window background
     * leaves just the ProgressBar visible.
     */
    private fun createLoadingAlert(){
        loadingAlert = AlertDialog.Builder(requireContext()).run {
            setCancelable(false)
            setView(ProgressBar(requireContext()))
            create()
        }
        loadingAlert.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun showError(){
        loadingAlert.dismiss()
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.connection_error))
            .setPositiveButton(getString(R.string.try_again)) { _, _ ->
                loadingAlert.show()
                // Re-applies the value the user asked for: comments turned on, reverted to off by
                // the failure, becomes on again and true is resent.
                binding.commentsSwitch.isChecked = !binding.commentsSwitch.isChecked
                notificationsViewModel.setNotificationReply(binding.commentsSwitch.isChecked)
            }.create().run {
                setCancelable(false)
                show()
            }
    }

}
