package com.brisadex.myboss.api

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface BusinessCardService {
    /**
     * Saves the card's fields, given as a raw JSON object keyed by field name.
     */
    @POST("businesscard")
    suspend fun updateBusinessCard(
        @Header("Authorization") authorization: String,
        @Body fields: String,
    )

    /**
     * Resets the card to the values from the directory.
     */
    @POST("businesscard/reset")
    suspend fun resetBusinessCard(@Header("Authorization") authorization: String)
}
