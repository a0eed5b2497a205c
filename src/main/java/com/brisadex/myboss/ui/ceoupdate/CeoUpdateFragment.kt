/*
 * Shows a paged, searchable list of articles of the "ceo" category, backed by a view model shared
 * with the activity. loadArticles asks the view model for articles starting at the
 * amountOfArticles offset, using the search field's current text, and then moves the offset ahead
 * by ten. The articles LiveData observer passes each result to the adapter, and the value addItems
 * returns decides whether further pages may load. Scrolling to the bottom, swipe refresh,
 * submitting or clearing a search, and the error dialog's retry button all start loads, and
 * emptyAndLoad first resets the offset and empties the list. onStart opens an article passed in
 * the navigation arguments, at most once per fragment instance.
 */
package com.brisadex.myboss.ui.ceoupdate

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
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brisadex.myboss.MainActivity
import com.brisadex.myboss.MainActivityViewModel
import com.brisadex.myboss.R
import com.brisadex.myboss.Utils
import com.brisadex.myboss.databinding.FragmentCeoupdateBinding
import com.brisadex.myboss.general.ArticleFragment
import com.brisadex.myboss.ui.LoadingState
import kotlinx.coroutines.flow.collect

class CeoUpdateFragment : Fragment(), ArticleFragment {

    private val sharedViewModel: MainActivityViewModel by activityViewModels()
    private lateinit var binding: FragmentCeoupdateBinding
    private lateinit var allItemsAdapter: CeoUpdateAdapter
    /**
     * Set while the error dialog is open so that repeated failure events do not stack dialogs;
     * only the dialog's retry button resets it.
     */
    private var errorShown = false
    /**
     * Holds the result of addItems, and is set to false while a scroll-triggered page is in flight
     * so that repeated scroll events at the bottom do not request the same page twice.
     */
    private var canLoadMoreArticles = true
    /**
     * Offset passed to fetchArticles, raised by 10 after every request. For example, the first
     * load asks from 0, then the first scroll load asks from 10 and the next from 20.
     */
    private var amountOfArticles = 0
    /**
     * Last submitted search text. It decides whether the search bar is shown when the view is
     * rebuilt, and whether clearing the field reloads the list.
     */
    private var lastSearchQuery = ""

    private val args: CeoUpdateFragmentArgs by navArgs()
    /**
     * Starts true so that onStart opens the article from the navigation arguments only on the
     * first start of this instance.
     */
    private var fromNotification = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentCeoupdateBinding.inflate(inflater, container, false)
        val view = binding.root
        val recyclerAllArticles = binding.recyclerAllArticles
        val preferences = requireActivity().getPreferences(Context.MODE_PRIVATE)
        val isStart = Utils.isStart(preferences)
        val toolbar = requireActivity() as MainActivity
        toolbar.setToolBarElements()

        val language = Utils.getLanguage(preferences)

        // Check if first load of data blank ceo articles
        if(sharedViewModel.articles.value.isNullOrEmpty()) loadArticles(language, isStart, false)

        // Initialize search view elements
        val searchBtn: ImageView = requireActivity().findViewById(R.id.search_btn)
        val cancelSearchBtn: ImageView = requireActivity().findViewById(R.id.cancelSearch_btn)

        searchBtn.setOnClickListener {
            toolbar.setToolBarElements(false, isStart, false, false, false, false, false, true)
            requireView().findViewById<ConstraintLayout>(R.id.searchWrapper).visibility = View.VISIBLE
            requireView().findViewById<SearchView>(R.id.searchView).requestFocus()
            val inputMethodManager =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager?.showSoftInput(binding.searchView, InputMethodManager.SHOW_IMPLICIT)
        }

        cancelSearchBtn.setOnClickListener {
            toolbar.setToolBarElements(false, isStart, false, false, false, false, true, false)
            requireView().findViewById<ConstraintLayout>(R.id.searchWrapper).visibility = View.GONE
            val query = requireView().findViewById<SearchView>(R.id.searchView).query
            if (query.isNotEmpty()) emptyAndLoad(language, isStart)
            lastSearchQuery = ""
            requireView().findViewById<SearchView>(R.id.searchView).clearFocus()
            requireView().findViewById<SearchView>(R.id.searchView).setQuery("", false)
        }

        // Configure adapter and layout manager
        val context = requireContext()
        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Seeded with a copy of the articles the view model already holds, so a rebuilt view shows
        // them without another fetch.
        allItemsAdapter = CeoUpdateAdapter(
            requireActivity(),
            this@CeoUpdateFragment,
            (sharedViewModel.articles.value ?: mutableListOf()).toMutableList()
        )

        // Configure recyclerView
        recyclerAllArticles.layoutManager = manager
        recyclerAllArticles.adapter = allItemsAdapter

        // lastSearchQuery outlives the view, so a rebuilt view reopens the search bar when a
        // search was active.
        if (lastSearchQuery.isEmpty()) {
            toolbar.setToolBarElements(false, isStart, false, false, false, false, true, false)
            binding.searchWrapper.visibility = View.GONE
        } else {
            toolbar.setToolBarElements(false, isStart, false, false, false, false, false, true)
            binding.searchWrapper.visibility = View.VISIBLE
        }

        binding.searchView.setIconifiedByDefault(false)

        binding.swipeRefreshLayoutCeoUpdate.setOnRefreshListener {
            emptyAndLoad(language, isStart)
        }

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // emptyAndLoad reads the text from the search view itself, so the query argument
                // is only stored afterwards, for the checks in onQueryTextChange and onCreateView.
                emptyAndLoad(language, isStart)
                lastSearchQuery = query.toString()
                binding.searchView.clearFocus()
                return true
            }
            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText != null) {
                    // Typing alone never fetches. Only emptying the field after a submitted search
                    // reloads the list, and that reload uses the now-empty text. Returning false
                    // leaves the SearchView's default handling in place.
                    if (newText == "" && lastSearchQuery.isNotEmpty()) {
                        emptyAndLoad(language, isStart)
                    }
                }
                return false
            }
        })


        // Check if new data is available
        sharedViewModel.articles.observe(viewLifecycleOwner) {
            // Every change to the shared list is handed to the adapter, and the returned flag both
            // allows the next scroll load and keeps the spinner visible.
            canLoadMoreArticles = allItemsAdapter.addItems(it)
            binding.swipeRefreshLayoutCeoUpdate.isRefreshing = false

            // Hide loading indicator when all articles have been loaded
            if (!canLoadMoreArticles) {
                binding.ceoUpdateLoadingSpinner.visibility = View.GONE
            } else {
                binding.ceoUpdateLoadingSpinner.visibility = View.VISIBLE
            }
        }

        // Check if error is returned
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            sharedViewModel.articlesEvent.collect { event ->
                when (event) {
                    is LoadingState.FailedToLoad -> {
                        showError(inflater, container, savedInstanceState)
                        binding.swipeRefreshLayoutCeoUpdate.isRefreshing = false
                    }
                    else -> {}
                }
            }
        }

        // Set scroll listener
        binding.ceoUpdateScroll.setOnScrollChangeListener { _, _, _, _, _ ->
            if(!binding.ceoUpdateScroll.canScrollVertically(1) && canLoadMoreArticles) {
                // Cleared before the request is made; it becomes true again only when the observer
                // receives the next result from addItems.
                canLoadMoreArticles = false
                loadArticles(language, isStart, true)
            }
        }

        return view
    }

    override fun onStart() {
        super.onStart()
        // articleId is null when the screen is not opened with an article to show.
        if(args.articleId != null && fromNotification) {
            navigateToDetailView(args.articleId)
            fromNotification = false
        }
    }

    /**
     * The offset restarts at 0 and fromCache is false, so a fresh first page is requested. The
     * adapter is emptied at once, and the new items then arrive through the articles observer.
     */
    private fun emptyAndLoad(language: String, isStart: Boolean) {
        amountOfArticles = 0
        canLoadMoreArticles = true
        loadArticles(language, isStart, false)
        binding.ceoUpdateLoadingSpinner.visibility = View.VISIBLE
        allItemsAdapter.deleteAllItems()
    }

    // Load articles and increment item count
    private fun loadArticles(language: String, isStart: Boolean, fromCache: Boolean = true) {
        // Uses the offset before it is raised. For example, with amountOfArticles at 20 the
        // request starts at 20, and the next one will start at 30.
        sharedViewModel.fetchArticles(language, isStart, fromCache, amountOfArticles, "ceo", binding.searchView.query.toString())
        amountOfArticles += 10
    }

    // Only show error dialog once at a time
    private fun showError(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        if (errorShown) return

        errorShown = true

        val dialog = AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.connection_error))
                .setPositiveButton(getString(R.string.try_again)) { _, _ ->
                    errorShown = false
                    val preferences = requireActivity().getPreferences(Context.MODE_PRIVATE)
                    emptyAndLoad(Utils.getLanguage(preferences), Utils.isStart(preferences))
                }.create()

        // Because the dialog cannot be cancelled, the retry button is the only way to close it,
        // and that is also the only path that resets errorShown.
        dialog.setCancelable(false)
        dialog.show()
    }

    // Navigate to detail view of selected article
    override fun navigateToDetailView(articleId: String?) {
        if (articleId != null) {
            // The generated direction takes an Int, so articleId has to be a numeric string here.
            val action = CeoUpdateFragmentDirections.actionNavigationCeoupdateToCeoUpdateDetailView(articleId.toInt())
            findNavController().navigate(action)
        }
    }

}
