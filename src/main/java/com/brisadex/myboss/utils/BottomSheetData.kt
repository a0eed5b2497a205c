/*
 * Describes the payloads a bottom sheet can show, one subclass per screen, each carrying what that
 * screen needs. gesturesEnabled defaults to true, and every subclass here passes true.
 */
package com.brisadex.myboss.utils

import com.brisadex.myboss.models.GIF
import com.brisadex.myboss.models.MenuPlanEntry
import com.brisadex.myboss.ui.shared.CommentViewModel

sealed class BottomSheetData (val gesturesEnabled: Boolean = true) {
    class QRScreenData(val title: String?, val qrContent: String): BottomSheetData(true)
    class GIFConfirmationScreen(val viewModel: CommentViewModel, val gif: GIF, val articleId: String, val userId: String?, val replyId: String?, val galleryItemId: String?) : BottomSheetData(true)
    class LanguageChangeData(val onSelectLanguage: (languageKey: String?) -> Unit): BottomSheetData(true)
    /**
     * A data object, since this screen takes no parameters.
     */
    data object LoginScreenData: BottomSheetData(true)
    class MenuPlanGallery(val entries: List<MenuPlanEntry>, val initialIndex: Int): BottomSheetData(true)
}
