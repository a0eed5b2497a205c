/*
 * Holds the business card screen's state. The card is fetched on demand through the REST
 * repository and exposed as a read-only StateFlow, and the stored config is mirrored in a separate
 * flow.
 */
package com.brisadex.myboss.ui.screens.more.business_card

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brisadex.myboss.models.BusinessCardResponse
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
class BusinessCardViewModel @Inject constructor(
    private val preferencesHelper: PreferencesHelper,
    private val restRepository: RestRepository
) : ViewModel() {

    /**
     * Requires a stored config when the view model is created, or the !! throws.
     */
    val config: MutableStateFlow<Config> = MutableStateFlow(preferencesHelper.getConfig()!!)
    /**
     * Stays Resource.Nothing until loadBusinessCard is first called.
     */
    private val _businessCardState = MutableStateFlow<Resource<BusinessCardResponse>>(Resource.Nothing())
    val businessCardState: StateFlow<Resource<BusinessCardResponse>> = _businessCardState


    fun loadBusinessCard() {
        viewModelScope.launch {
            // Loading is published before the suspending call, so collectors see it while the
            // request runs. It is then replaced by whatever Resource the repository returns.
            _businessCardState.value = Resource.Loading()
            _businessCardState.value = restRepository.loadBusinessCard()
        }
    }

    fun getKnowledgeBaseUrl(): String {
        // Example: the language "de" gives "/de/hilfe/knowledge-base", and any other value gives
        // "/help/knowledge-base". Only a path is returned, with no host.
        return if (preferencesHelper.getLanguage() == "de") "/de/hilfe/knowledge-base" else "/help/knowledge-base"
    }
}
