/*
 * Confirm action for the share dialog: it turns the card's fields into a vCard and asks the caller
 * to open a QR pop-over with it.
 */
package com.brisadex.myboss.ui.screens.more.business_card

import com.brisadex.myboss.models.BusinessCardResponse
import com.brisadex.myboss.utils.BottomSheetData
import ezvcard.Ezvcard
import ezvcard.VCard
import ezvcard.VCardVersion

class ShareDialogOnConfirm(
    private val businessCardResponse: BusinessCardResponse?,
    private val openPopOver: (BottomSheetData) -> Unit,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // If the response or its fields are null, nothing runs, so neither the pop-over nor
        // onDismiss is triggered.
        businessCardResponse?.fields?.let { fields ->
            val vcard: VCard = createVCard(fields)
            // The title joins the given and family names with one space, so "X" and "Y" become "X
            // Y".
            val data = vcard.structuredName.given + " " +
                    vcard.structuredName.family
            // The card is serialised as vCard 3.0 text, which is the QR payload.
            val vCardData = Ezvcard.write(vcard).version(VCardVersion.V3_0)
                .go()
            openPopOver(BottomSheetData.QRScreenData(data, vCardData))
            onDismiss()
        }
    }
}
