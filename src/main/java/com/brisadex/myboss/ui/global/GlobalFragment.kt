/*
 * Shows a paged, searchable list of "global" articles that are fetched through the activity-scoped
 * MainActivityViewModel and displayed by a CeoUpdateAdapter. onCreateView wires search,
 * swipe-refresh and scroll-to-bottom listeners, and they all end in loadArticles, which requests
 * the page at amountOfArticles and then advances that offset by 10. Results arrive through the
 * globalArticles LiveData, whose observer hands them to the adapter. Failures arrive on
 * articlesEvent and raise a single retry dialog. emptyAndLoad resets the offset and clears the
 * adapter before a fresh fetch, and onStart opens an article once when a notification supplied its
 * id.
 */
package com.brisadex.myboss.ui.global

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.SearchView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.brisadex.myboss.MainActivity
import com.brisadex.myboss.MainActivityViewModel
import com.brisadex.myboss.R
import com.brisadex.myboss.Utils
import com.brisadex.myboss.databinding.GlobalFragmentBinding
import com.brisadex.myboss.general.ArticleFragment
import com.brisadex.myboss.ui.LoadingState
import com.brisadex.myboss.ui.ceoupdate.CeoUpdateAdapter

import kotlinx.coroutines.flow.collect

class GlobalFragment : Fragment(), ArticleFragment {
    lateinit var binding: GlobalFragmentBinding

    private lateinit var allItemsAdapter: CeoUpdateAdapter

    private val sharedViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Offset sent with each fetch; it grows by 10 after every loadArticles call and returns to 0
     * only in emptyAndLoad.
     */
    private var amountOfArticles = 0
    /**
     * Set from the adapter's addItems result in the observer and reset to true in emptyAndLoad;
     * here it only decides whether the bottom spinner is visible.
     */
    private var canLoadMoreArticles = true
    /**
     * Prevents stacked dialogs: true from the moment a dialog is shown until its retry button is
     * pressed.
     */
    private var errorShown = false

    /**
     * Last submitted query, where empty means no search is active; being a fragment field, it
     * outlives view recreation.
     */
    private var lastSearchQuery = ""

    // Holds the value if the user is coming from notification
    private var fromNotification = true

    private val args: GlobalFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = GlobalFragmentBinding.inflate(inflater, container, false)
        val globalArticles = binding.recyclerGlobalArticles

        val sharedPref = requireActivity().getPreferences(Context.MODE_PRIVATE)
        // Language and this flag are read once and captured by every listener below, so preference
        // changes reach them only when the view is recreated; the retry dialog rereads them
        // instead.
        val userPublication = Utils.isStart(sharedPref)

        requireActivity().findViewById<BottomNavigationView>(R.id.nav_view).visibility =
            View.VISIBLE

        val language = Utils.getLanguage(sharedPref)

        // Fetches only when the shared list is empty, so a recreated view reuses the
        // activity-scoped data; scroll loads later use the default fromCache = true.
        if (sharedViewModel.globalArticles.value.isNullOrEmpty()) {
            loadArticles(language, userPublication, fromCache = false)
        }

        val searchButton: ImageView = requireActivity().findViewById(R.id.search_btn)
        val cancelSearchButton: ImageView = requireActivity().findViewById(R.id.cancelSearch_btn)

        searchButton.setOnClickListener {
            (requireActivity() as MainActivity).setToolBarElements(
                cancelSearchViewBtn = true
            )

            // toggle the searchViewWrapper and select the search field
            view!!.findViewById<ConstraintLayout>(R.id.searchWrapper).visibility = View.VISIBLE
            view!!.findViewById<SearchView>(R.id.searchView).requestFocus()

            // show keyboard on load
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(binding.searchView, 1)
        }

        cancelSearchButton.setOnClickListener {
            (requireActivity() as MainActivity).setToolBarElements(
                searchViewBtn = true
            )

            // toggle the searchViewWrapper and unselect the search field
            view!!.findViewById<ConstraintLayout>(R.id.searchWrapper).visibility = View.GONE

            // reload all data again if cancelled search
            lastSearchQuery = ""
            // Reloads only if text is still present; a query already emptied by typing was
            // reloaded by onQueryTextChange.
            if (view!!.findViewById<SearchView>(R.id.searchView).query.isNotEmpty()) {
                view!!.findViewById<SearchView>(R.id.searchView).setQuery("", false)
                emptyAndLoad(language, userPublication)
            }

            view!!.findViewById<SearchView>(R.id.searchView).clearFocus()
            view!!.findViewById<SearchView>(R.id.searchView).setQuery("", false)
        }

        val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        allItemsAdapter = CeoUpdateAdapter(
            requireActivity(),
            this,
            mutableListOf()
        )
        globalArticles.layoutManager = linearLayoutManager
        globalArticles.adapter = allItemsAdapter

        // Restores the toolbar and search bar to match whether a submitted search was active
        // before the view was rebuilt.
        if (lastSearchQuery.isEmpty()) {
            (requireActivity() as MainActivity).setToolBarElements(
                searchViewBtn = true
            )

            // hide the searchViewWrapper
            binding.searchWrapper.visibility = View.GONE
        } else {
            (requireActivity() as MainActivity).setToolBarElements(
                cancelSearchViewBtn = true
            )

            // show the searchViewWrapper
            binding.searchWrapper.visibility = View.VISIBLE
        }

        binding.searchView.setIconifiedByDefault(false)

        binding.swipeRefreshLayoutGlobal.setOnRefreshListener {
            emptyAndLoad(language, userPublication)
        }

        val searchBinding = binding
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // emptyAndLoad runs before lastSearchQuery is updated, but the fetch reads the
            // SearchView's current text, so the new term is already used; returning true marks the
            // submit as handled.
            override fun onQueryTextSubmit(query: String?): Boolean {
                emptyAndLoad(language, userPublication)
                lastSearchQuery = query.toString()
                searchBinding.searchView.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // get all articles if search field is empty
                if (newText?.isEmpty() == true && lastSearchQuery.isNotEmpty()) emptyAndLoad(
                    language,
                    userPublication
                )
                // For example, after submitting "x" and then deleting the text, lastSearchQuery is
                // "x", so emptyAndLoad runs with an empty query and the unfiltered list returns;
                // returning false leaves default handling to SearchView.
                return false
            }
        })

        // Each new value goes to the adapter, whose Boolean result becomes canLoadMoreArticles;
        // any running refresh indicator is stopped.
        sharedViewModel.globalArticles.observe(viewLifecycleOwner) { articles ->
            canLoadMoreArticles = allItemsAdapter.addItems(articles)
            binding.swipeRefreshLayoutGlobal.isRefreshing = false
            if (!canLoadMoreArticles) {
                binding.globalLoadingSpinner.visibility = View.GONE
            } else {
                binding.globalLoadingSpinner.visibility = View.VISIBLE
            }
        }

        // Collects only while the view lifecycle is at least started; a FailedToLoad event shows
        // the dialog and stops the refresh indicator.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            sharedViewModel.articlesEvent.collect { event ->
                if (event is LoadingState.FailedToLoad) {
                    showError(inflater, container, savedInstanceState)
                    binding.swipeRefreshLayoutGlobal.isRefreshing = false
                }
            }
        }

        // canScrollVertically(1) is false once the bottom is reached, and every scroll event there
        // calls loadArticles and advances the offset again.
        binding.globalScroll.setOnScrollChangeListener { _, _, _, _, _ ->
            if (!binding.globalScroll.canScrollVertically(1)) {
                loadArticles(language, userPublication)
            }
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // if user comes from notification, load the article detail view
        if (args.articleId != null && fromNotification) {
            // fromNotification starts true and is cleared after the first navigation, so coming
            // back with the same arguments does not reopen the article.
            navigateToDetailView(args.articleId)
            fromNotification = false
        }
    }

    /**
     * The offset is reset before the fetch so the first page is requested at 0, after which
     * loadArticles leaves it at 10.
     */
    private fun emptyAndLoad(language: String, userPublication: Boolean) {
        amountOfArticles = 0
        canLoadMoreArticles = true
        loadArticles(language, userPublication, fromCache = false)
        binding.globalLoadingSpinner.visibility = View.VISIBLE
        allItemsAdapter.deleteAllItems()
    }

    private fun loadArticles(
        language: String,
        userPublication: Boolean,
        fromCache: Boolean = true
    ) {
        // Sends the "global" section and the SearchView's current text; for example, the third
        // call after a reset requests offset 20 and leaves amountOfArticles at 30, whether or not
        // the fetch succeeds.
        sharedViewModel.fetchArticles(
            language,
            userPublication,
            fromCache,
            amountOfArticles,
            "global",
            binding.searchView.query.toString()
        )
        amountOfArticles += 10
    }

    private fun showError(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) {
        if (errorShown) {
            return
        }
        errorShown = true
        val retryFetching =
            AlertDialog.Builder(requireContext()).setTitle(getString(R.string.connection_error))
                .setPositiveButton(getString(R.string.try_again)) { _, _ ->
                    errorShown = false
                    // Retry starts a fresh fetch from the first page on the current view.
                    val sharedPref = requireActivity().getPreferences(Context.MODE_PRIVATE)
                    emptyAndLoad(Utils.getLanguage(sharedPref), Utils.isStart(sharedPref))
                }.create()

        // Not cancelable, so retry is the only way out, and that also clears errorShown.
        retryFetching.setCancelable(false)
        retryFetching.show()
    }

    override fun navigateToDetailView(articleId: String?) {
        // Implements ArticleFragment and is also used by onStart with the notification id; the id
        // string must be numeric for toInt to produce the Int that the generated action takes.
        if (articleId != null) {
            val action = GlobalFragmentDirections.actionNavigationGlobalToCeoUpdateDetailView(
                articleId = articleId.toInt()
            )

            findNavController().navigate(
                action
            )
        }
    }
}
