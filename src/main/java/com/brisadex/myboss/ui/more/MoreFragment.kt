/*
 * Builds the "more" screen and picks one of two layouts from Utils.isStart on the activity's
 * private preferences. When that returns false, it shows a native menu. The menu has a version
 * label that toggles DataManager.debugEnabled after seven taps, a list built from the shared
 * config, and rows for notifications, contact, app settings, language and logout. When it returns
 * true, it hides the toolbar and loads a portal page in a web view with JavaScript and cookies
 * enabled. Both layouts collect configEvent from the activity-scoped MainActivityViewModel, and a
 * failed load raises one retry dialog at a time, guarded by errorShown.
 */
package com.brisadex.myboss.ui.more

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import com.brisadex.myboss.MainActivity
import com.brisadex.myboss.MainActivityViewModel
import com.brisadex.myboss.R
import com.brisadex.myboss.Utils
import com.brisadex.myboss.databinding.FragmentMoreBinding
import com.brisadex.myboss.general.DataManager
import com.brisadex.myboss.models.More
import com.brisadex.myboss.ui.LoadingState

import kotlinx.coroutines.flow.collect

class MoreFragment : Fragment() {
    /**
     * Scoped to the activity, so config, configEvent and article fetching are shared with other
     * screens of MainActivity, while moreViewModel belongs to this fragment alone.
     */
    private val sharedViewModel: MainActivityViewModel by activityViewModels()
    private val moreViewModel: MoreViewModel by viewModels()

    /**
     * Stays true while an error dialog is open, so further FailedToLoad events add no second
     * dialog; only the retry button clears it.
     */
    private var errorShown = false
    private lateinit var binding: FragmentMoreBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Hides any keyboard left open by the previous screen; if nothing has focus, the let block
        // is skipped.
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        requireActivity().currentFocus?.let {
            imm.hideSoftInputFromWindow(
                it.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }

        binding = FragmentMoreBinding.inflate(inflater, container, false)


        val root = binding.root
        val sharedPref = requireActivity().getPreferences(Context.MODE_PRIVATE)
        // Read once per view creation; the click lambdas below capture this value rather than
        // rereading the preferences.
        val isLanguageUnset = Utils.isStart(sharedPref)

        (requireActivity() as MainActivity).setToolBarElements()

        // Only hides the shared activity toolbar; nothing in this fragment makes it visible again.
        if (isLanguageUnset) {
            val toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbar)
            toolbar.visibility = View.GONE
        }


        if (!isLanguageUnset) {
            binding.webview.visibility = View.GONE

            if (!DataManager.debugEnabled) {
                binding.versionTxt.text = "1.1 (43)"
            } else {
                binding.versionTxt.text = "1.1 (43) (DEBUG)"
            }

            // Tapping the version text seven times toggles debug mode
            var counter = 0
            // The counter lives in this onCreateView call, so it restarts at zero whenever the
            // view is recreated; resetting it after the seventh tap makes taps 7, 14, 21 and so on
            // each toggle.
            binding.versionTxt.setOnClickListener {
                counter++
                if (counter == 7) {
                    if (!DataManager.debugEnabled) {
                        Snackbar.make(root, "Debug Mode enabled", Snackbar.LENGTH_SHORT).show()
                        DataManager.debugEnabled = true
                        // Appends to the current label instead of setting it, so the result
                        // depends on the text set just above.
                        binding.versionTxt.text = binding.versionTxt.text.toString() + " (DEBUG)"
                        val language = Utils.getLanguage(sharedPref)
                        // Articles and config are refetched after the flag flips so content
                        // follows the new mode; the second argument is always false here because
                        // this branch runs only when isLanguageUnset is false.
                        sharedViewModel.fetchArticles(
                            language, isLanguageUnset, false
                        )
                        sharedViewModel.loadConfig()

                        // Persists the mode under "debugMode"; apply writes asynchronously, while
                        // DataManager.debugEnabled already changed in memory.
                        val editor = sharedPref.edit()
                        editor.putBoolean("debugMode", true)
                        editor.apply()
                    } else {
                        Snackbar.make(root, "Debug Mode disabled", Snackbar.LENGTH_SHORT).show()
                        DataManager.debugEnabled = false
                        binding.versionTxt.text = "1.1 (43)"

                        val language = Utils.getLanguage(sharedPref)
                        sharedViewModel.fetchArticles(
                            language, isLanguageUnset, false
                        )
                        sharedViewModel.loadConfig()

                        val editor = sharedPref.edit()
                        editor.putBoolean("debugMode", false)
                        editor.apply()
                    }
                    counter = 0
                }

            }

            // Requests config only when the shared view model has none yet; an existing value is
            // delivered to the observer below as soon as the view lifecycle becomes active.
            if (sharedViewModel.config.value == null) {
                sharedViewModel.loadConfig()
            }

            // Every config emission replaces both the layout manager and the adapter, so the whole
            // list is rebuilt from it.more on each update.
            sharedViewModel.config.observe(viewLifecycleOwner, Observer
            {
                val recycler = root.findViewById<RecyclerView>(R.id.recycler_more)
                recycler.layoutManager =
                    LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                recycler.adapter =
                    MoreGroupedAdapter(view, requireContext(), it.more as List<More>)
            })

            binding.notificationItem.itemText.text = getString(R.string.more_notifications)
            binding.notificationItem.root.setOnClickListener {
                findNavController().navigate(MoreFragmentDirections.actionNavigationMoreToNotificationsFragment())
            }

            binding.contactItem.itemText.text = getString(R.string.more_contact)
            binding.contactItem.root.setOnClickListener {
                findNavController().navigate(MoreFragmentDirections.actionNavigationMoreToContactFragment())
            }


            // Opens the system details page for this app's package; the NEW_TASK flag starts it in
            // a separate task.
            root.findViewById<View>(R.id.settings_item).setOnClickListener {
                val uri = Uri.fromParts("package", context?.packageName, null)
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }

            val languageRow = root.findViewById<View>(R.id.language_item)
            val languageTxt = root.findViewById<TextView>(R.id.more_language_chosen)
            var language = Utils.getLanguage(sharedPref)

            // Any stored value other than "en" is labelled German, so an unexpected code also
            // shows the German label.
            if (language == "en") {
                languageTxt?.text = resources.getString(R.string.english)
            } else {
                languageTxt?.text = resources.getString(R.string.german)
            }
            languageRow.setOnClickListener {
                showBottomSheetDialog(sharedPref, languageTxt)
            }

            // Runs in order: view model logout, a one-second pause on the calling thread,
            // navigation to the dashboard, then unsubscribing from the "all" messaging topic.
            root.findViewById<Button>(R.id.btn_logout).setOnClickListener {
                moreViewModel.onLogoutClicked(requireActivity(), context)
                Thread.sleep(1000)
                findNavController().navigate(MoreFragmentDirections.actionNavigationMoreToNavigationDashboard())

                FirebaseMessaging.getInstance().unsubscribeFromTopic("all")
            }
        } else {
            binding.webview.visibility = View.VISIBLE
            binding.moreScrollView.visibility = View.GONE

            // Setup and loading run only while the web view has no URL.
            if (binding.webview.url == null) {
                // Enables cookies globally and third-party cookies for this web view; the two log
                // lines record the resulting flags.
                CookieManager.getInstance().setAcceptCookie(true)
                CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webview, true)
                Log.e(
                    "CookieManager.getInstance().acceptCookie()",
                    "${CookieManager.getInstance().acceptCookie()}"
                )
                Log.e(
                    "CookieManager.getInstance().acceptThirdPartyCookies()",
                    "${CookieManager.getInstance().acceptThirdPartyCookies(binding.webview)}"
                )

                binding.webview.settings.javaScriptEnabled = true
                // Uses cached responses whenever they exist, even expired ones, and goes to the
                // network only on a cache miss.
                binding.webview.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                binding.webview.loadUrl("https://group.example/en/portal")
            }
        }


        // Collection is suspended while the view lifecycle is below STARTED and ends with the
        // view; only FailedToLoad is acted on, other events are ignored.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            sharedViewModel.configEvent.collect { event ->
                when (event) {
                    is LoadingState.FailedToLoad -> {
                        showError(inflater, container, savedInstanceState)
                    }
                }
            }
        }

        return root

    }


    /**
     * A new sheet is built on every tap; each option updates the label, stores the code through
     * Utils.changeLanguage, refetches articles for that code and then dismisses the sheet.
     */
    private fun showBottomSheetDialog(sharedPref: SharedPreferences, languageTxt: TextView) {
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(R.layout.bottom_sheet_dialog)
        dialog.findViewById<LinearLayout>(R.id.language_english)?.setOnClickListener {
                languageTxt?.text = resources.getString(R.string.english)
                Utils.changeLanguage(sharedPref, "en")

                sharedViewModel.fetchArticles(
                    "en"
                )
                dialog.dismiss()
        }
        dialog.findViewById<LinearLayout>(R.id.language_german)?.setOnClickListener {
                languageTxt?.text = resources.getString(R.string.german)
                Utils.changeLanguage(sharedPref, "de")

                sharedViewModel.fetchArticles(
                    "de"
                )
                dialog.dismiss()
        }

        dialog.show()
    }



    /**
     * The parameters are passed through from onCreateView but the body does not read them; the
     * errorShown check makes repeated calls return at once while a dialog is up.
     */
    fun showError(inf: LayoutInflater, cont: ViewGroup?, savedInstState: Bundle?) {
        if (errorShown) {
            return
        }

        errorShown = true
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.connection_error))
            .setPositiveButton(getString(R.string.try_again)) { _, _ ->
                errorShown = false
                // Retry clears errorShown and requests the config again. The config observer
                // rebuilds the list when it arrives.
                sharedViewModel.loadConfig()
            }
            .create()

        // Back presses and outside touches cannot close it, so errorShown stays true until the
        // retry button is pressed.
        dialog.setCancelable(false)
        dialog.show()
    }

}
