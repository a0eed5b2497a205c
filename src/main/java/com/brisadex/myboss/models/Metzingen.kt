/*
 * Menu plan entries for Metzingen; Moshi reads the "D19" key into d19.
 */
package com.brisadex.myboss.models

import com.squareup.moshi.Json

data class Metzingen(
    @Json(name = "D19") val d19: Array<MenuPlanEntry>?,
    val skyTimes: Array<MenuPlanEntry>?
)
