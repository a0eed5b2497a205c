package com.brisadex.myboss.api

import com.brisadex.myboss.models.PostResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface PostContactService {
    /**
     * Sends a contact request; authorization carries "Bearer <token>" from the silent sign-in.
     */
    @FormUrlEncoded
    @POST("contact")
    fun postContactMessage(
        @Header("Authorization") authorization: String,
        @Field("message") message: String?,
    ): Call<PostResponse>
}
