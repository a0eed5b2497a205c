package com.brisadex.myboss.api

import com.brisadex.myboss.models.PostResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PostUserService {
    /**
     * Stores the signed-in user with the device's country code. The returned call sends nothing
     * until it is executed or enqueued.
     */
    @FormUrlEncoded
    @POST("api/user")
    fun postUser(
        @Field("user_id") userId: String,
        @Field("full_name") fullName: String,
        @Field("country") country: String,
    ): Call<PostResponse>

    /**
     * Turns the user's reply notifications on ("1") or off ("0").
     */
    @FormUrlEncoded
    @POST("api/user/push/active")
    suspend fun activatePush(
        @Field("user_id") userId: String,
        @Field("active") active: String,
    ): PostResponse
}
