/*
 * Moshi maps the two German JSON keys onto these typed properties.
 */
package com.brisadex.myboss.models

import com.squareup.moshi.Json

data class GermanResponse(
    @Json(name = "WEITERE INFORMATIONEN") val additionalInformation: WeitereInformationen,
    @Json(name = "METZINGEN") val metzingen: Metzingen
)
