/*
 * Declares the External REST API calls as Retrofit suspend methods, which must be called from a
 * coroutine. DataSourceModule builds the implementation with the scalars converter ahead of Moshi,
 * so String bodies go out unchanged and JSON responses are parsed into the Moshi models.
 */
package com.brisadex.myboss.dataSource

import com.brisadex.myboss.models.BusinessCardResponse
import com.brisadex.myboss.models.MentionSuggestion
import com.brisadex.myboss.models.MenuPlanResponse
import com.brisadex.myboss.models.MoreMenuItemData
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The External REST API (R.string.EXTERNAL_API_URL). apiKey carries "Bearer <token>" from the
 * silent sign-in token and is sent as the Authorization header.
 */
interface ExternalRestDataSource {
    /**
     * searchString is sent as the search query parameter; the answer is the list of matching
     * mention suggestions.
     */
    @GET("mentions")
    suspend fun loadAvailableMentionUsers(
        @Header("Authorization") apiKey: String,
        @Query("search") searchString: String,
    ): List<MentionSuggestion>

    @GET("more")
    suspend fun loadMoreMenu(@Header("Authorization") apiKey: String): List<MoreMenuItemData>

    /**
     * The message travels as a form field, and no response body is read.
     */
    @FormUrlEncoded
    @POST("contact")
    suspend fun sendContactRequest(
        @Header("Authorization") apiKey: String,
        @Field("message") message: String,
    )

    /**
     * Declared nullable so that an empty body yields null instead of an exception.
     */
    @GET("menuplan")
    suspend fun getMenuPlan(@Header("Authorization") apiKey: String): MenuPlanResponse?

    @GET("businesscard")
    suspend fun getBusinessCard(
        @Header("Authorization") apiKey: String,
        @Query("language") language: String,
    ): BusinessCardResponse?

    @POST("businesscard/reset")
    suspend fun resetBusinessCard(@Header("Authorization") apiKey: String)

    /**
     * fields is already a JSON string; the scalars converter sends it as it is, with no further
     * quoting.
     */
    @POST("businesscard")
    suspend fun updateBusinessCard(
        @Header("Authorization") apiKey: String,
        @Body fields: String,
    )
}
