/*
 * Wraps the list of translation results, each a text with its target language.
 */
package com.brisadex.myboss.models

data class TranslateResponse(
    val translations: List<TranslateResponseObject>
)
