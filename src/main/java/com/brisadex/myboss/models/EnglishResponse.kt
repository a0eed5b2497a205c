/*
 * Moshi maps the uppercase JSON keys onto these two non-null properties.
 */
package com.brisadex.myboss.models

import com.squareup.moshi.Json

data class EnglishResponse(
    @Json(name = "ADDITIONAL INFORMATION") val additionalInformation: AdditionalInformation,
    @Json(name = "METZINGEN") val metzingen: Metzingen
)
