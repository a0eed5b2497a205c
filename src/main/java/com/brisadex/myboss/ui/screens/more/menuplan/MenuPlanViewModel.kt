/*
 * Loads the menu plan through the REST repository once, when the view model is created, and
 * exposes its progress as a state flow that starts at Nothing, moves to Loading and ends with
 * whatever Resource the repository returns. Config and language are read from preferences only at
 * construction.
 */
package com.brisadex.myboss.ui.screens.more.menuplan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brisadex.myboss.models.MenuPlanResponse
import com.brisadex.myboss.repository.RestRepository
import com.brisadex.myboss.utils.PreferencesHelper
import com.brisadex.myboss.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MenuPlanViewModel @Inject constructor(
    private val preferencesHelper: PreferencesHelper,
    private val restRepository: RestRepository,
) : ViewModel() {

    /**
     * The double-bang throws if no config has been stored, so this screen needs one saved earlier.
     */
    val config = MutableStateFlow(preferencesHelper.getConfig()!!)

    val currentLanguage: StateFlow<String> = MutableStateFlow(preferencesHelper.getLanguage())

    private val _menuPlanState = MutableStateFlow<Resource<MenuPlanResponse>>(Resource.Nothing())
    val menuPlanState: StateFlow<Resource<MenuPlanResponse>> = _menuPlanState

    init {
        loadMenuPlan()
    }

    private fun loadMenuPlan() {
        viewModelScope.launch {
            // Loading is set before the suspending call so observers see progress until the
            // response replaces it.
            _menuPlanState.value = Resource.Loading()
            val response = restRepository.loadMenuPlan()
            _menuPlanState.value = response
        }
    }
}
