/*
 * Loads one audiobook, named by the "id" entry in the saved state, and shows it through a single
 * flow that goes from nothing to loading to the repository's result. The load starts once, when
 * the view model is created.
 */
package com.brisadex.myboss.ui.screens.more.audiobook.player

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brisadex.myboss.models.AudioBook
import com.brisadex.myboss.models.Config
import com.brisadex.myboss.repository.GraphQLRepository
import com.brisadex.myboss.utils.PreferencesHelper
import com.brisadex.myboss.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AudioPlayerViewModel @Inject constructor(
    private val preferencesHelper: PreferencesHelper,
    private val savedStateHandle: SavedStateHandle,
    private val graphQLRepository: GraphQLRepository
): ViewModel() {

    /**
     * The `!!` throws at construction if no config has been stored.
     */
    val config: MutableStateFlow<Config> = MutableStateFlow(preferencesHelper.getConfig()!!)

    private val _audioBookState = MutableStateFlow<Resource<AudioBook>>(Resource.Nothing())
    val audioBookState: StateFlow<Resource<AudioBook>> = _audioBookState

    init {
        loadAudioBook()
    }

    private fun loadAudioBook() {
        // If there is no "id", no request is made and the state stays Nothing.
        savedStateHandle.get<String>("id")?.let {
            viewModelScope.launch {
                _audioBookState.value = Resource.Loading()
                // The repository's Resource takes the place of Loading, whether it carries the
                // book or an error.
                _audioBookState.value = graphQLRepository.loadAudioBook(it)
            }
        }
    }
}
