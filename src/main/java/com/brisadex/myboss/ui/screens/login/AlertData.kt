package com.brisadex.myboss.ui.screens.login

import androidx.annotation.StringRes

/**
 * Holds the title & message string resources for an alert dialog.
 */
data class AlertData(
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int
)
