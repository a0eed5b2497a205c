/*
 * Pairs the English and German variants of one menu plan response.
 */
package com.brisadex.myboss.models

data class MenuPlanResponse(
    val en: EnglishResponse,
    val de: GermanResponse
)
