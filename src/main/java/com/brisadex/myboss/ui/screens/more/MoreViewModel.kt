/*
 * Backs a settings-style menu screen: the menu list is fetched from the REST repository as soon as
 * the view model is created, while the debug flag and language are stored in preferences and
 * mirrored in state flows for the UI. Signing out runs through the Azure manager, and the
 * follow-up steps happen only in its completion callback.
 */
package com.brisadex.myboss.ui.screens.more

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import com.brisadex.myboss.MainActivityViewModel
import com.brisadex.myboss.models.MoreMenuItemData
import com.brisadex.myboss.repository.RestRepository
import com.brisadex.myboss.utils.AzureManager
import com.brisadex.myboss.utils.PreferencesHelper
import com.brisadex.myboss.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MoreViewModel @Inject constructor(
    private val azureManager: AzureManager,
    private val preferencesHelper: PreferencesHelper,
    private val restRepository: RestRepository
) : ViewModel() {
    val config = MutableStateFlow(preferencesHelper.getConfig()!!)

    private val _defaultLanguage = MutableStateFlow(preferencesHelper.getLanguage())
    val defaultLanguage: StateFlow<String> get() = _defaultLanguage

    /**
     * Starts as Loading because init begins the fetch at once.
     */
    private val _moreMenuState = MutableStateFlow<Resource<List<MoreMenuItemData>>>(Resource.Loading())
    val moreMenuState: StateFlow<Resource<List<MoreMenuItemData>>> = _moreMenuState

    private val _isDebugEnabled = MutableStateFlow(preferencesHelper.isDebug())
    val isDebugEnabled: StateFlow<Boolean> get() = _isDebugEnabled

    init {
        loadMoreMenu()
    }

    private fun loadMoreMenu() {
        viewModelScope.launch {
            _moreMenuState.value = restRepository.getMoreMenu()
        }
    }

    /**
     * The flow is set from the value read back from preferences, so it always matches what was
     * stored.
     */
    fun toggleDebug() {
        preferencesHelper.setDebug(!preferencesHelper.isDebug())
        _isDebugEnabled.value = preferencesHelper.isDebug()
    }

    /**
     * Inside the callback the logged-in state is cleared first, then the caller's onFinished runs,
     * then push topics are dropped.
     */
    fun signOut(mainActivityViewModel: MainActivityViewModel, onFinished: () -> Unit) {
        azureManager.signOut {
            mainActivityViewModel.setIsLoggedIn(null)
            onFinished.invoke()
            FirebaseMessaging.getInstance().unsubscribeFromTopic("all")
            FirebaseMessaging.getInstance().unsubscribeFromTopic("DE")
            FirebaseMessaging.getInstance().unsubscribeFromTopic("EN")
        }
    }

    /**
     * Saved to preferences before the flow is updated.
     */
    fun changeLanguage(newLanguage: String) {
        preferencesHelper.setLanguage(newLanguage)
        _defaultLanguage.value = newLanguage
    }
}
