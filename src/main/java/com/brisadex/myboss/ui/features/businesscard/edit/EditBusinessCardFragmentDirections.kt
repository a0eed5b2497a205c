/*
 * Supplies the argument-free navigation action from the edit screen back to the business-card
 * screen, using only the action id through ActionOnlyNavDirections.
 */
package com.brisadex.myboss.ui.features.businesscard.edit

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brisadex.myboss.R

class EditBusinessCardFragmentDirections private constructor() {
    companion object {
        fun actionEditBusinessCardFragmentToBusinessCardFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_editBusinessCardFragment_to_businessCardFragment)
    }
}
