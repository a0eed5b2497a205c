/*
 * Supplies the host activity's ViewModelStore, so view models kept there are shared at activity
 * scope.
 */
package com.brisadex.myboss.ui.ceoupdate.detailview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreLambda(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
