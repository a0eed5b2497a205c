/*
 * Shows the sign-in screen. It hides the activity's toolbar and bottom bar and makes the terms and
 * privacy links tappable. The login button either reuses an account DataManager already holds or
 * runs an interactive MSAL sign-in through DataManager's app object, and the terms switch must be
 * on first. Every successful path, the developer button included, ends in navigateToDashboard,
 * which subscribes to push topics, writes a stored flag, swaps the bottom menu and navigates away.
 * The view model hears only about fresh sign-ins.
 */
package com.brisadex.myboss.ui.login

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.brisadex.myboss.MainActivity
import com.brisadex.myboss.R
import com.brisadex.myboss.Utils
import com.brisadex.myboss.databinding.FragmentLoginBinding
import com.brisadex.myboss.general.DataManager
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.exception.MsalException
import java.util.Locale

class LoginFragment : Fragment() {

    /**
     * Assigned in onCreateView; as a lateinit, reading it before that throws.
     */
    private lateinit var binding: FragmentLoginBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        (requireActivity() as MainActivity).setToolBarElements()
        // Hidden here and never shown again in this class; navigateToDashboard restores only the
        // bottom bar.
        requireActivity().findViewById<Toolbar>(R.id.toolbar)
            .setVisibility(View.GONE)

        // Backed by the fragment's ViewModel store, so it is created lazily on first use inside
        // the sign-in callback and survives configuration changes.
        val loginViewModel : LoginViewModel by viewModels()

        binding = FragmentLoginBinding.inflate(inflater, container, false)

        binding.cantAccessAccount.setOnClickListener() {
            showAlertDialog(
                getString(R.string.cant_access_your_account),
                getString(R.string.contactServiceDeskTitle)
            )
        }

        // login bar at the bottom of the screen
        requireActivity().findViewById<BottomNavigationView>(R.id.nav_view)
            .setVisibility(View.GONE)

        // LinkMovementMethod makes the anchor spans clickable; without it the link text shows but
        // taps do nothing.
        binding.linkTOU.movementMethod = LinkMovementMethod.getInstance()

        val termsOfUse = Html.fromHtml("<a href='https://portal.example/Documents/terms_of_use.pdf'>Terms of Use</a>",
            Html.FROM_HTML_MODE_LEGACY)

        binding.linkTOU.text = termsOfUse

        binding.linkPrivacyStatement.movementMethod = LinkMovementMethod.getInstance()

        val privacyStatement = Html.fromHtml("<a href='https://portal.example/Documents/privacy_statement.pdf'>Privacy Statement</a>",
            Html.FROM_HTML_MODE_LEGACY)

        binding.linkPrivacyStatement.text = privacyStatement


        binding.buttonLogin.setOnClickListener(View.OnClickListener {

            // The switch gates every real sign-in attempt; when it is off the user gets a dialog
            // instead.
            if (binding.switchTOU.isChecked()) {
                val scopes = arrayOf("User.read")

                // A stored account with a non-null id counts as signed in, so the click skips both
                // MSAL and the view model.
                if (DataManager.getAzureAccount()?.getId() != null) {
                    //navigate directly to dashboard if a valid account is found
                    navigateToDashboard()
                    return@OnClickListener
                }

                // If DataManager has no app object, the safe call skips sign-in and the click has
                // no visible effect.
                DataManager.getAzureApp()?.signIn(activity as Activity, null, scopes, object : AuthenticationCallback {
                    override fun onSuccess(authenticationResult: IAuthenticationResult) {
                        //as soon as a valid account was obtained notify viewModel of a successful login
                        loginViewModel.onLoginSuccessful(authenticationResult)
                        navigateToDashboard()
                    }

                    override fun onError(exception: MsalException) {
                        // On failure the user stays on the login screen and can tap again.
                        Log.d("LoginFragment", "Login failed: $exception")
                        Toast.makeText(
                            requireContext(),
                            "An error occured",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    override fun onCancel() {
                        Log.d("LoginFragment", "Login cancelled")
                        Toast.makeText(
                            requireContext(),
                            "Login was cancelled",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                })
            } else {
                showAlertDialog(
                    getString(R.string.acceptTermsTitle),
                    getString(R.string.acceptTermsMessage)
                )
            }
        })

        // Navigates with no switch check and no sign-in.
        binding.buttonLoginDev.setOnClickListener() {
            navigateToDashboard()
        }

        return binding.root
    }

    private fun showAlertDialog(title: String, message: String) {
        val alertDialog: AlertDialog = requireContext().let { context ->
            AlertDialog.Builder(context).apply {
                setTitle(title)
                setMessage(message)
                setPositiveButton(getString(R.string.positive_button),
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog?.dismiss()
                    })
            }
        }.show()
        // getButton only returns a button after show(), so the colour must be set here rather than
        // on the builder.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(Color.WHITE)
    }

    fun navigateToDashboard() {
        val topic = "all"
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
        val deTopic = "DE"
        val enTopic = "EN"
        val deviceLocale = Locale.getDefault();
        // A device set to de_AT has language "de" and joins DE; fr_FR or en_US joins EN. Every
        // user also joins "all".
        if (deviceLocale.language == "de") {
            FirebaseMessaging.getInstance().subscribeToTopic(deTopic)
        } else {
            FirebaseMessaging.getInstance().subscribeToTopic(enTopic)
        }

        //reset the start flag in the shared preferences
        val sharedPref = requireActivity().getPreferences(Context.MODE_PRIVATE)
        // getPreferences uses the preference file private to this activity class.
        Utils.changeStart(sharedPref, false)

        //clear menu from login bar
        val navView = requireActivity().findViewById<BottomNavigationView>(R.id.nav_view)
        navView.setVisibility(View.VISIBLE)
        // inflateMenu adds items to the existing menu, so clearing first keeps login items from
        // mixing with logged-in ones.
        navView.getMenu().clear()
        //inflate new menu for logged in users
        navView.inflateMenu(R.menu.logged_in_menu)
        //navigate to dashboard
        val navController = findNavController()
        val action = LoginFragmentDirections.actionLoginToNavigationDashboard()
        // Needs the current destination to own this action and the fragment to be attached,
        // because both findNavController and requireActivity above throw otherwise.
        navController.navigate(action)
    }
}
