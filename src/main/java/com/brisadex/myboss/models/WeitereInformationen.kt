package com.brisadex.myboss.models

import com.squareup.moshi.Json

/**
 * Data class holding the additives and allergens entries of the further information section.
 */
data class WeitereInformationen(
    @Json(name = "ZUSATZSTOFFE UND ALLERGENE")
    val additivesAndAllergens : kotlin.Array<MenuPlanEntry>?,
)
