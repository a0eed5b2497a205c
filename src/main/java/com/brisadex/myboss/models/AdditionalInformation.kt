package com.brisadex.myboss.models

import com.squareup.moshi.Json

/**
 * Moshi maps the JSON key containing spaces to this property; the property is null when the key is
 * absent.
 */
data class AdditionalInformation(@Json(name = "ADDITIVES AND ALLERGENS") val additivesAndAllergens: Array<MenuPlanEntry>?)
