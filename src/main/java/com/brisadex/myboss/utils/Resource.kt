/*
 * Wraps the outcome of an operation as success data, an exception, a loading marker or an empty
 * state.
 */
package com.brisadex.myboss.utils

sealed class Resource<T>(
    val data: T? = null,
    val e: Exception? = null
) {
    class Success<T>(data: T) : Resource<T>(data)
    class Error<T>(e: Exception) : Resource<T>(e = e)
    class Loading<T> : Resource<T>()
    class Nothing<T> : Resource<T>()
}
