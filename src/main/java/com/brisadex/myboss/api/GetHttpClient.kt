package com.brisadex.myboss.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The MyBoss REST API, the host the business card view model of this version also calls.
 */
private const val BASE_URL = "https://myboss.example/"

/**
 * A new Retrofit client for the MyBoss REST API on each call: plain strings are sent as they are,
 * JSON bodies are read with Gson.
 */
fun getHttpClient(): Retrofit = Retrofit.Builder()
    .baseUrl(BASE_URL)
    .addConverterFactory(ScalarsConverterFactory.create())
    .addConverterFactory(GsonConverterFactory.create())
    .build()
