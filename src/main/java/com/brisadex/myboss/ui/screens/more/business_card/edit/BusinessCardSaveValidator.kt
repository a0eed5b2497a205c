/*
 * Click handler for saving that checks the loaded card's social profile fields for parseable URLs,
 * then either asks the view model to update or stores the failing field's name.
 */
package com.brisadex.myboss.ui.screens.more.business_card.edit

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.brisadex.myboss.models.BusinessCardResponse
import com.brisadex.myboss.utils.Resource
import java.net.MalformedURLException
import java.net.URL

// Saves the business card, or sets showUrlError to the name of the last
// social profile field whose non-empty value is not a valid URL.
class BusinessCardSaveValidator(
    private val viewModel: BusinessCardEditViewModel,
    private val businessCardState: State<Resource<BusinessCardResponse>>,
    private val showUrlError: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        // Only the five listed display names are checked, and null or empty values pass;
        // lastOrNull means that if both Instagram and Twitter are invalid, "Twitter" is reported.
        val errorName: String? = businessCardState.value.data
            ?.fields?.lastOrNull { vcField ->
                (vcField.displayName == "Instagram"
                    || vcField.displayName == "LinkedIn"
                    || vcField.displayName == "Xing"
                    || vcField.displayName == "WeChat"
                    || vcField.displayName == "Twitter")
                    && !vcField.textValue.value.isNullOrEmpty()
                    && try {
                        URL(vcField.textValue.value)
                        false
                    } catch (e: MalformedURLException) {
                        true
                    }
            }?.displayName

        // A null result, which includes missing data or fields, goes straight to saving.
        if (errorName == null) viewModel.updateBusinessCard()
        else showUrlError.value = errorName
    }
}
