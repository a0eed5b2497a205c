/*
 * Holds the app Config for the web screen's top bar, read once from PreferencesHelper when the
 * view model is built.
 */
package com.brisadex.myboss.ui.screens.web

import androidx.lifecycle.ViewModel
import com.brisadex.myboss.models.Config
import com.brisadex.myboss.utils.PreferencesHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class WebViewModel
    @Inject
    constructor(private val preferencesHelper: PreferencesHelper) : ViewModel() {
        // The !! throws if no config is stored, so this screen needs a saved config first.
        val config: MutableStateFlow<Config> = MutableStateFlow(preferencesHelper.getConfig()!!)
    }
