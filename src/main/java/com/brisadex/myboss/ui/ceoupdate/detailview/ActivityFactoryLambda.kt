/*
 * Supplies the host activity's default ViewModel factory each time it is invoked.
 */
package com.brisadex.myboss.ui.ceoupdate.detailview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryLambda(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws if the fragment has no activity attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
