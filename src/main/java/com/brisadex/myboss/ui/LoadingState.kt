/*
 * Three loading outcomes; only Success carries a result, the others carry nothing.
 */
package com.brisadex.myboss.ui

sealed class LoadingState<out T : Any> {
    class FailedToLoad<out T : Any> : LoadingState<T>()
    class Success<out T : Any>(val result: T) : LoadingState<T>()
    class Finished<out T : Any> : LoadingState<T>()
}
