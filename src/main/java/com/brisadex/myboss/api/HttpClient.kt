package com.brisadex.myboss.api

import retrofit2.Retrofit

/**
 * One client shared by the callers that do not build their own, made at its first use. It stands
 * in its own file: its JVM getter has the name and signature of getHttpClient().
 */
val httpClient: Retrofit by lazy { getHttpClient() }
