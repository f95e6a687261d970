package sdk.error.handler

/**
 * Passes errors on to the listener the app set.
 */
object ErrorReporter {

    private var listener: ErrorListener? = null

    fun setListener(listener: ErrorListener) {
        this.listener = listener
    }
}
