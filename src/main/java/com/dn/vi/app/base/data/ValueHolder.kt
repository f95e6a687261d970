package com.dn.vi.app.base.data

/**
 * The state of a value that is being loaded: loading, there, or failed with a message.
 */
sealed class ValueHolder<out T>(val data: T? = null) {

    class Success<out T>(data: T) : ValueHolder<T>(data)

    class Loading<out T>(data: T? = null) : ValueHolder<T>(data)

    class Error<out T>(val message: String, val error: Throwable? = null) : ValueHolder<T>()

    fun isSuccess(): Boolean = this is Success

    fun isLoading(): Boolean = this is Loading

    fun isFailed(): Boolean = this is Error
}
