package com.brisadex.myboss.backend

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brisadex.myboss.di.DataSourceModule
import com.brisadex.myboss.repository.GraphQLRepository
import com.brisadex.myboss.repository.RestRepository
import com.brisadex.myboss.utils.AuthInterceptor
import com.brisadex.myboss.utils.AzureManager
import com.brisadex.myboss.utils.Resource
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/** The app's two repositories, built from DataSourceModule as the app's Hilt graph builds them. */
internal class AppRepositories(val context: Context = ApplicationProvider.getApplicationContext()) {
    private val module = DataSourceModule()
    val preferences = module.preferencesHelper(context)
    val azure = AzureManager(context)
    val graph = GraphQLRepository(module.provideApollo(context), preferences)
    val rest = restRepository(context)

    fun restRepository(keyContext: Context) = RestRepository(
        module.myBossRestDataSource(module.provideRetrofit(context, AuthInterceptor(keyContext))),
        module.externalRestDataSource(context),
        module.translateRestDataSource(context),
        preferences,
        azure,
        context,
    )

    /** Restores the account that LocalBackend(signedIn = true) stored, as the app's start does. */
    fun restoreSignIn() {
        var userId: String? = null
        azure.createAzureApplication({ id, _, _ -> userId = id }, {})
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("local-user-1", userId)
    }
}

/** The data of a Resource.Success; fails the test on anything else. */
internal fun <T> Resource<T>.ok(): T {
    if (this !is Resource.Success) throw AssertionError("expected Resource.Success, got $this", e)
    @Suppress("UNCHECKED_CAST")
    return data as T
}

internal fun Resource<*>.isError() = this is Resource.Error
