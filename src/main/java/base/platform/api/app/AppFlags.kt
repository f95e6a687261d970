package base.platform.api.app

/**
 * Reads a platform config result code.
 */
interface AppFlags {

    fun isTasking(configCode: Int): Boolean

    fun isSuccess(configCode: Int): Boolean

    fun isExpired(configCode: Int): Boolean

    fun isRetryable(configCode: Int): Boolean
}
