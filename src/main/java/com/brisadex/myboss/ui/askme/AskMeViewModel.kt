/*
 * Holds the fixed text "Ask me", exposed read-only as LiveData over a private mutable holder.
 */
package com.brisadex.myboss.ui.askme

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AskMeViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "Ask me"
    }
    val text: LiveData<String> = _text
}
