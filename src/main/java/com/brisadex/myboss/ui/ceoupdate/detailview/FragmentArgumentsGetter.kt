/*
 * Returns the fragment's argument Bundle on invoke, throwing IllegalStateException when the
 * fragment was given no arguments.
 */
package com.brisadex.myboss.ui.ceoupdate.detailview

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsGetter(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        val currentFragment = fragment
        return currentFragment.arguments
                ?: throw IllegalStateException("Fragment $currentFragment has null arguments")
    }
}
