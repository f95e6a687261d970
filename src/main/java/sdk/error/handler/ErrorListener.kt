package sdk.error.handler

/**
 * Told of errors that [ErrorReporter] gets.
 */
interface ErrorListener {
    fun onError(errorType: String?, exception: Exception?)
}
