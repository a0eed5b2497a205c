/*
 * Holds the state for an audiobook screen, built from the stored config and two lists fetched from
 * the GraphQL repository. When the view model is created, one coroutine sets both states to
 * loading and then fills each from the repository in turn. The UI reads the state only through the
 * read-only flows, and only this class writes to them.
 */
package com.brisadex.myboss.ui.screens.more.audiobook

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brisadex.myboss.models.Config
import com.brisadex.myboss.models.DynamicLink
import com.brisadex.myboss.repository.GraphQLRepository
import com.brisadex.myboss.utils.PreferencesHelper
import com.brisadex.myboss.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AudioBookViewModel @Inject constructor(
    private val preferencesHelper: PreferencesHelper,
    private val graphQLRepository: GraphQLRepository,
): ViewModel() {

    /**
     * The `!!` throws while the view model is being built if no config has been stored.
     */
    val config: MutableStateFlow<Config> = MutableStateFlow(preferencesHelper.getConfig()!!)

    // AudioBooks
    private val _audioBooksState = MutableStateFlow<Resource<Map<String, String>>>(Resource.Nothing())
    val audioBooksState: StateFlow<Resource<Map<String, String>>> = _audioBooksState

    // Dynamic Links
    private val _dynamicLinkState = MutableStateFlow<Resource<List<DynamicLink>>>(Resource.Nothing())
    val dynamicLinkState: StateFlow<Resource<List<DynamicLink>>> = _dynamicLinkState

    init {
        loadAudioBooks()
    }

    /**
     * The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared.
     */
    private fun loadAudioBooks() {
        viewModelScope.launch {
            _audioBooksState.value = Resource.Loading()
            _dynamicLinkState.value = Resource.Loading()

            _audioBooksState.value = graphQLRepository.loadAudioBooks()
            // This request only starts after the audiobook call returns, so dynamic links show
            // loading for the time both calls take.
            _dynamicLinkState.value = graphQLRepository.loadDynamicLinks()
        }
    }
}
