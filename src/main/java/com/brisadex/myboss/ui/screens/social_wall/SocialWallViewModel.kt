/*
 * Loads the social wall list through the GraphQL repository and exposes it as a read-only state
 * flow, next to the stored app config. Loading starts once when the ViewModel is created. Calling
 * loadSocialWall again runs the load again and replaces the exposed value with the new result.
 */
package com.brisadex.myboss.ui.screens.social_wall

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brisadex.myboss.models.Config
import com.brisadex.myboss.models.SocialWallItem
import com.brisadex.myboss.repository.GraphQLRepository
import com.brisadex.myboss.utils.PreferencesHelper
import com.brisadex.myboss.utils.Resource

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SocialWallViewModel @Inject constructor(
    private val graphQLRepository: GraphQLRepository,
    private val preferencesHelper: PreferencesHelper
) : ViewModel() {

    /**
     * Requires a stored config: the non-null assertion throws during construction when getConfig
     * returns null.
     */
    val config: MutableStateFlow<Config> = MutableStateFlow(preferencesHelper.getConfig()!!)

    private val _socialWallItems: MutableStateFlow<Resource<List<SocialWallItem>>> =
        MutableStateFlow(Resource.Nothing())
    val socialWallItems: StateFlow<Resource<List<SocialWallItem>>> = _socialWallItems

    init {
        loadSocialWall()
    }

    fun loadSocialWall() {
        viewModelScope.launch {
            _socialWallItems.value = graphQLRepository.loadSocialWall()
        }
    }
}
