/*
 * Declares a ViewModel for the global screen that holds no state.
 */
package com.brisadex.myboss.ui.global

import androidx.lifecycle.ViewModel

class GlobalViewModel : ViewModel() {
}
