/*
 * Sends a contact message through RestRepository and shows the request's progress in contactState,
 * which moves from Nothing to Loading to the repository's result. Config is read from preferences
 * once, when the ViewModel is created.
 */
package com.brisadex.myboss.ui.screens.more.contact

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brisadex.myboss.models.Config
import com.brisadex.myboss.repository.RestRepository
import com.brisadex.myboss.utils.PreferencesHelper
import com.brisadex.myboss.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ContactViewModel @Inject constructor(
    private val preferencesHelper: PreferencesHelper,
    private val restRepository: RestRepository
) : ViewModel() {

    /**
     * The !! throws if preferences hold no config.
     */
    val config: MutableStateFlow<Config> = MutableStateFlow(preferencesHelper.getConfig()!!)

    private val _contactState = MutableStateFlow<Resource<Unit>>(Resource.Nothing())
    val contactState: StateFlow<Resource<Unit>> = _contactState

    //region Calls
    fun sendContactRequest(message: String) {
        // A blank message (empty or only whitespace) returns without touching contactState, so the
        // UI sees neither Loading nor an error.
        if (message.isBlank()) return

        viewModelScope.launch {
            _contactState.value = Resource.Loading()
            _contactState.value = restRepository.sendContactRequest(message)
        }
    }
    //endregion
}
