package com.brisadex.myboss.api

import com.brisadex.myboss.models.HService
import retrofit2.http.GET
import retrofit2.http.Header

interface GetFeaturesService {
    /**
     * The services the signed-in user may open; authorization carries "Bearer <token>".
     */
    @GET("more")
    suspend fun getFeatures(@Header("Authorization") authorization: String): Array<HService>
}
