/*
 * Holds a snapshot of the stored config for the settings screen, read once at construction.
 */
package com.brisadex.myboss.ui.screens.more.settings

import androidx.lifecycle.ViewModel
import com.brisadex.myboss.utils.PreferencesHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val preferencesHelper: PreferencesHelper,
) : ViewModel() {
    /**
     * Throws if no config has been saved yet.
     */
    val config = MutableStateFlow(preferencesHelper.getConfig()!!)
}
