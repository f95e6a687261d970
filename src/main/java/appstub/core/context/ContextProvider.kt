package appstub.core.context

import android.content.Context

/**
 * Holds the application context for the code that has no context of its own.
 */
object ContextProvider {

    private var context: Context? = null

    fun setContext(context: Context) {
        this.context = context.applicationContext ?: context
    }

    @JvmStatic
    fun getContext(): Context {
        return context ?: throw IllegalStateException("ContextProvider: no context set")
    }
}
