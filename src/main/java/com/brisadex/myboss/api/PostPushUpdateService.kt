package com.brisadex.myboss.api

import com.brisadex.myboss.models.PostResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PostPushUpdateService {
    /**
     * Registers the device's push token for the user. The returned call sends nothing until it is
     * executed or enqueued.
     */
    @FormUrlEncoded
    @POST("api/user/push")
    fun postUserPush(
        @Field("user_id") userId: String,
        @Field("push_token") pushToken: String,
    ): Call<PostResponse>
}
