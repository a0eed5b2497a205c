package com.brisadex.myboss.models

/**
 * Unlike most models here, both fields are non-null Kotlin types.
 */
data class TranslateResponseObject(
    val text: String,
    val to: String  // language to translate to
)
