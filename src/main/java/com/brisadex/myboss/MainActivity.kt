/*
 * Hosts the app's navigation shell: onCreate sets up Fresco, the DataManager push token, the Azure
 * app and the debug flag, then wires the bottom navigation, the toolbar back and login buttons and
 * the intent's article. The bottom menu is swapped for the logged-in menu when Utils.isStart
 * returns false. Screens call setToolBarElements to choose their toolbar buttons, and
 * onBackPressed hands back presses to the CEO update detail view while the bottom navigation is
 * hidden.
 */
package com.brisadex.myboss

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.brisadex.myboss.general.DataManager
import com.brisadex.myboss.ui.ceoupdate.CeoUpdateFragmentArgs
import com.brisadex.myboss.ui.ceoupdate.detailview.CeoUpdateDetailViewFragment
import com.brisadex.myboss.ui.global.GlobalFragmentArgs

class MainActivity : AppCompatActivity() {

    private lateinit var navController: NavController
    private lateinit var navView: BottomNavigationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getPreferences gives a preferences file private to this activity, so the debug flag and
        // Utils.isStart read only keys stored through it.
        val preferences = getPreferences(Context.MODE_PRIVATE)

        setContentView(R.layout.activity_main)

        navView = findViewById(R.id.nav_view)

        Fresco.initialize(this)
        // These DataManager calls run on every onCreate, including when the activity is recreated
        // after a configuration change.
        DataManager.setPushToken()
        DataManager.initAzureApp(application)
        // Debug mode is off when the key has never been written.
        DataManager.setDebugEnabled(preferences.getBoolean("debugMode", false))

        navController = findNavController(R.id.nav_host_fragment)
        // Selecting a bottom menu item navigates to the destination whose id matches the item id.
        navView.setupWithNavController(navController)

        val backNavigation: LinearLayout = findViewById(R.id.layout_back_navigation)
        backNavigation.setOnClickListener {
            // The Boolean result of popBackStack is ignored.
            navController.popBackStack()
        }

        val buttonLogin: ImageView = findViewById(R.id.image_view_login)
        buttonLogin.setOnClickListener {
            navController.navigate(R.id.login)
        }

        if(!Utils.isStart(preferences)) {
            // Clearing first keeps the logged-in items from being added after the default items.
            navView.menu.clear()
            navView.inflateMenu(R.menu.logged_in_menu)
        }

        // Open the article passed in the launch intent, if any

        val type = this.intent?.extras?.getString("type")
        val articleId = this.intent?.extras?.getString("article_id")

        // Both extras are required, and any type other than "ceo" or "global" is ignored; for
        // example type "ceo" with article_id "42" opens navigation_ceoupdate with
        // CeoUpdateFragmentArgs("42").
        if(type != null && articleId != null) {

            if (type == "ceo") {
                navController.navigate(
                    R.id.navigation_ceoupdate,
                    CeoUpdateFragmentArgs(articleId).toBundle()
                )
            } else if (type == "global") {
                navController.navigate(
                    R.id.navigation_global,
                    GlobalFragmentArgs(articleId).toBundle()
                )
            }
        }

    }

    /**
     * Every flag defaults to false, so a caller names only the buttons it wants, and each call
     * hides all the others.
     */
    fun setToolBarElements(
        backButton: Boolean = false,
        login: Boolean = false,
        language: Boolean = false,
        save: Boolean = false,
        add: Boolean = false,
        share: Boolean = false,
        search: Boolean = false,
        cancelSearch: Boolean = false
    ) {
        val backNavigation: LinearLayout = findViewById(R.id.layout_back_navigation)
        val loginButton: ImageView = findViewById(R.id.image_view_login)
        val languageButton: TextView = findViewById(R.id.text_view_language)
        val saveButton: TextView = findViewById(R.id.text_save_card)
        val addButton: ImageView = findViewById(R.id.image_view_add)
        val shareButton: ImageView = findViewById(R.id.image_share_card)
        val searchButton: ImageView = findViewById(R.id.search_btn)
        val cancelSearchButton: ImageView = findViewById(R.id.cancelSearch_btn)

        backNavigation.visibility = boolToVisibility(backButton)
        loginButton.visibility = boolToVisibility(login)
        languageButton.visibility = boolToVisibility(language)
        saveButton.visibility = boolToVisibility(save)
        addButton.visibility = boolToVisibility(add)
        shareButton.visibility = boolToVisibility(share)
        searchButton.visibility = boolToVisibility(search)
        cancelSearchButton.visibility = boolToVisibility(cancelSearch)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        // Each call also makes the toolbar and bottom navigation visible again, undoing any hiding
        // done earlier by a screen.
        toolbar.visibility  = View.VISIBLE

        navView.visibility = View.VISIBLE
    }

    private fun boolToVisibility(bool: Boolean): Int {
        // GONE rather than INVISIBLE, so hidden buttons take no space in the toolbar.
        return if (bool) View.VISIBLE else View.GONE
    }


    override fun onBackPressed() {
        // Needs the nav host fragment with at least one child fragment; otherwise the !! or the
        // index 0 throws.
        val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val test = fragment.childFragmentManager.fragments[0]

        // The CEO update detail view handles back presses itself while the bottom navigation is hidden
        val isDetailViewVisible = navView.visibility != View.VISIBLE

        if (test is CeoUpdateDetailViewFragment && isDetailViewVisible) {
            test.handleBackPressed()
        } else {
            // In all other cases the default back handling runs.
            super.onBackPressed()
        }
    }
}
