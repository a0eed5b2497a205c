/*
 * Loads, saves and resets a business card through RestRepository, and shows each request's
 * progress as a Resource in its own StateFlow. Each call sets Loading first and then replaces it
 * with the repository's result inside viewModelScope. updateBusinessCard serializes whatever card
 * data businessCardState holds at that moment. With no data, it sends an empty JSON object. Config
 * is read from preferences once, when the ViewModel is created.
 */
package com.brisadex.myboss.ui.screens.more.business_card.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brisadex.myboss.models.BusinessCardResponse
import com.brisadex.myboss.models.Config
import com.brisadex.myboss.models.VCardSubField
import com.brisadex.myboss.repository.RestRepository
import com.brisadex.myboss.utils.PreferencesHelper
import com.brisadex.myboss.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

@HiltViewModel
class BusinessCardEditViewModel @Inject constructor(
    private val preferencesHelper: PreferencesHelper,
    private val restRepository: RestRepository
) : ViewModel() {

    /**
     * The !! throws if preferences hold no config, so the ViewModel cannot be built without a
     * stored config.
     */
    val config: MutableStateFlow<Config> = MutableStateFlow(preferencesHelper.getConfig()!!)

    private val _businessCardState = MutableStateFlow<Resource<BusinessCardResponse>>(Resource.Nothing())
    val businessCardState: StateFlow<Resource<BusinessCardResponse>> = _businessCardState

    private val _businessCardUpdateState = MutableStateFlow<Resource<Unit>>(Resource.Nothing())
    val businessCardUpdateState: StateFlow<Resource<Unit>> = _businessCardUpdateState

    private val _businessCardResetState = MutableStateFlow<Resource<Unit>>(Resource.Nothing())
    val businessCardResetState: StateFlow<Resource<Unit>> = _businessCardResetState

    //region Calls
    fun loadBusinessCard() {
        viewModelScope.launch {
            _businessCardState.value = Resource.Loading()
            _businessCardState.value = restRepository.loadBusinessCard()
        }
    }

    fun resetBusinessCard() {
        viewModelScope.launch {
            _businessCardResetState.value = Resource.Loading()
            _businessCardResetState.value = restRepository.resetBusinessCard()
        }
    }

    fun updateBusinessCard() {
        // The params are built on the calling thread before the coroutine starts, so they capture
        // the field values as they are at the moment of the call.
        val params = JSONObject()
        // Photo fields are left out of the request.
        businessCardState.value.data?.fields?.forEach { field ->
            if (field.value != "Photo") {
                // The permission field is sent as its checked value alone, not wrapped in a
                // value/selected object.
                if (field.value == "ProfilePicturePermission") {
                    params.put(field.value, field.checkedValue.value)
                    return@forEach
                }
                val fieldObject = JSONObject()
                // A plain field becomes an object like {"value": typed text, "selected": checked
                // state}.
                if(field.fieldValueObject == null) { // Normal Field
                    fieldObject.put("value", field.textValue.value)
                    fieldObject.put("selected", field.checkedValue.value)
                } else { // Field with a selected sub-value
                    // If the selection is not a VCardSubField, this puts null, and org.json then
                    // drops the "value" key.
                    fieldObject.put("value", (field.selectedValue.value as? VCardSubField)?.displayName)
                    fieldObject.put("selected", field.checkedValue.value)
                }
                // Keys come from field.value, so a later field with the same value overwrites an
                // earlier one.
                params.put(field.value, fieldObject)
            }
        }
        viewModelScope.launch {
            _businessCardUpdateState.value = Resource.Loading()
            _businessCardUpdateState.value = restRepository.updateBusinessCard(params)
        }
    }
    //endregion
}
