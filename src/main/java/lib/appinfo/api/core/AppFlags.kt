package lib.appinfo.api.core

/**
 * Per-code flags of the app.
 */
interface AppFlags {
    fun isAllowed(param: Int): Boolean
    fun isBlocked(param: Int): Boolean
    fun isCached(param: Int): Boolean
    fun isVisible(param: Int): Boolean
}
