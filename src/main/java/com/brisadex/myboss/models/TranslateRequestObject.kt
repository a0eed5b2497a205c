package com.brisadex.myboss.models

import com.google.gson.annotations.SerializedName

/**
 * One text to translate. The translation API expects the key "Text" with a capital T, so the
 * request item serialises as {"Text": "..."}.
 */
data class TranslateRequestObject(
    @SerializedName("Text") val text: String
)
