/*
 * Hilt bindings in the singleton component that build the app's network clients and helpers. Each
 * REST source gets its own Retrofit: the MyBoss API through an OkHttp client carrying
 * AuthInterceptor with Gson, the External API with scalars and Moshi, and the translation API with
 * plain Gson. Only the AzureManager binding is scoped; every other provider builds a new instance
 * on each injection. Retrofit requires each base URL resource to end with a slash.
 */
package com.brisadex.myboss.di

import android.content.Context
import com.apollographql.apollo3.ApolloClient
import com.brisadex.myboss.R
import com.brisadex.myboss.dataSource.ExternalRestDataSource
import com.brisadex.myboss.dataSource.MyBossRestDataSource
import com.brisadex.myboss.dataSource.TranslateRestDataSource
import com.brisadex.myboss.utils.AuthInterceptor
import com.brisadex.myboss.utils.AzureManager
import com.brisadex.myboss.utils.PreferencesHelper
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The app's data sources. The hosts are string resources: BASE_URL for the CMS GraphQL API, the
 * MyBoss REST API and the assets, EXTERNAL_API_URL and TRANSLATE_API_URL for the other two APIs.
 */
@Module
@InstallIn(SingletonComponent::class)
class DataSourceModule {
    /**
     * Unscoped, so each injection gets a new PreferencesHelper over the application context.
     */
    @Provides
    fun preferencesHelper(@ApplicationContext context: Context): PreferencesHelper = PreferencesHelper(context)

    @Provides
    fun provideApollo(@ApplicationContext context: Context): ApolloClient = ApolloClient.Builder()
        .serverUrl(context.getString(R.string.BASE_URL) + "graphql")
        .build()

    // AzureManager keeps the client that createAzureApplication made, so there is one of it.
    @Provides
    @Singleton
    fun provideAzureManager(@ApplicationContext context: Context): AzureManager = AzureManager(context)

    /**
     * Every request made through this Retrofit passes through authInterceptor. Only Gson is
     * registered, so String bodies would be written as JSON strings. In this module it is consumed
     * only by myBossRestDataSource.
     */
    @Provides
    fun provideRetrofit(@ApplicationContext context: Context, authInterceptor: AuthInterceptor): Retrofit = Retrofit.Builder()
        .baseUrl(context.getString(R.string.BASE_URL))
        .client(OkHttpClient.Builder().addInterceptor(authInterceptor).build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * retrofit.create returns a proxy in which each interface method becomes one HTTP request on
     * BASE_URL.
     */
    @Provides
    fun myBossRestDataSource(retrofit: Retrofit): MyBossRestDataSource = retrofit.create(MyBossRestDataSource::class.java)

    // The External API answers with Moshi-annotated models and takes a raw JSON string body.
    @Provides
    fun externalRestDataSource(@ApplicationContext context: Context): ExternalRestDataSource = Retrofit.Builder()
        .baseUrl(context.getString(R.string.EXTERNAL_API_URL))
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
        .build()
        .create(ExternalRestDataSource::class.java)

    /**
     * No interceptor is added, so translation requests carry no Authorization header. Gson writes
     * each TranslateRequestObject under its SerializedName key.
     */
    @Provides
    fun translateRestDataSource(@ApplicationContext context: Context): TranslateRestDataSource = Retrofit.Builder()
        .baseUrl(context.getString(R.string.TRANSLATE_API_URL))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(TranslateRestDataSource::class.java)
}
