/*
 * Returns the fragment's host activity ViewModelStore, placing view models at activity scope
 * rather than fragment scope.
 */
package com.brisadex.myboss.ui.ceoupdate.detailview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreLambda2(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
