/*
 * Carries the optional reply and gallery item ids for a GIF bottom sheet.
 */
package com.brisadex.myboss.ui.shared

data class GIFBottomSheetData(val replyId: String?, val galleryItemId: String?)
