package com.brisadex.myboss.dataSource

import com.brisadex.myboss.models.TranslateRequestObject
import com.brisadex.myboss.models.TranslateResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The translation API (R.string.TRANSLATE_API_URL): one response per request item, in order.
 */
interface TranslateRestDataSource {
    @POST("translate")
    suspend fun postTranslation(
        @Query("to") to: String,
        @Body texts: List<TranslateRequestObject>,
    ): List<TranslateResponse>
}
