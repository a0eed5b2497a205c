/*
 * Adds an apikey query parameter, read from a string resource, to the URL of every request passing
 * through OkHttp, then forwards the rebuilt request down the chain.
 */
package com.brisadex.myboss.utils

import android.content.Context
import com.brisadex.myboss.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor @Inject constructor(@ApplicationContext private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        // Append the API key as a query parameter
        val originalHttpUrl: HttpUrl = original.url

        // addQueryParameter appends rather than replaces, so a URL that already carries apikey
        // ends up with two.
        val url = originalHttpUrl.newBuilder()
            .addQueryParameter("apikey", context.getString(R.string.API_ACCESS_TOKEN))
            .build()

        val requestBuilder = original.newBuilder()
            .url(url)

        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
