package com.brisadex.myboss.models

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

/**
 * The field list comes under the JSON key "vCardFields" (Moshi for the External API, Gson for
 * DataStateDeserializer).
 */
data class BusinessCardResponse(
    val user: BusinessCardUser,
    @Json(name = "vCardFields") @SerializedName("vCardFields") val fields: List<VCardField>
)
