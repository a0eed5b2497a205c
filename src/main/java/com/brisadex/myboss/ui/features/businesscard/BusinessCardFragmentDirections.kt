/*
 * Navigation action to the edit business card screen that carries an array of VCardField. The
 * class has a private constructor, so callers get the action only through the companion factory.
 */
package com.brisadex.myboss.ui.features.businesscard

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brisadex.myboss.R
import com.brisadex.myboss.models.VCardField

class BusinessCardFragmentDirections private constructor() {
  private data class ActionBusinessCardFragmentToEditBusinessCardFragment(
    val vCardFields: Array<VCardField>
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_businessCardFragment_to_editBusinessCardFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A new Bundle is built on every read of arguments, with the array stored under the key
        // vCardFields.
        result.putParcelableArray("vCardFields", this.vCardFields)
        return result
      }
  }

  companion object {
    fun actionBusinessCardFragmentToEditBusinessCardFragment(vCardFields: Array<VCardField>):
        NavDirections = ActionBusinessCardFragmentToEditBusinessCardFragment(vCardFields)
  }
}
