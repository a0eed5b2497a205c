package com.brisadex.myboss

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brisadex.myboss.repository.GraphQLRepository
import com.brisadex.myboss.repository.RestRepository
import com.brisadex.myboss.utils.AzureManager
import com.brisadex.myboss.utils.PreferencesHelper
import com.brisadex.myboss.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Shared by every screen of MainActivity: holds the signed-in account id (null when signed out)
 * and, at start, sets the language, restores the account silently and loads the config and GIFs.
 */
@HiltViewModel
class MainActivityViewModel @Inject constructor(
    private val restRepository: RestRepository,
    private val graphQLRepository: GraphQLRepository,
    private val azureManager: AzureManager,
    private val preferencesHelper: PreferencesHelper,
) : ViewModel() {

    private val loggedIn = MutableStateFlow<String?>(null)

    // Every screen's view model reads the stored config, so the screens wait for it. A failed load
    // still lets them show a config stored earlier.
    private val configLoaded = MutableStateFlow(false)

    init {
        preferencesHelper.initLanguage()
        azureManager.createAzureApplication(
            onSuccess = { userId, _, _ -> setIsLoggedIn(userId) },
            onError = { setIsLoggedIn(null) },
        )
        loadConfig()
        viewModelScope.launch { graphQLRepository.loadGifs() }
    }

    fun isLoggedIn(): StateFlow<String?> = loggedIn

    fun setIsLoggedIn(userId: String?) {
        loggedIn.value = userId
    }

    fun isConfigLoaded(): StateFlow<Boolean> = configLoaded

    fun loadConfig() {
        viewModelScope.launch {
            val result = restRepository.loadMainConfig()
            configLoaded.value = result is Resource.Success || preferencesHelper.getConfig() != null
        }
    }
}
