package app.debug.trace.log.util.core

/** Where a log line comes from. */
object LogTrace {
    /** "(File.kt:line) " of the caller, put before its log message. */
    fun prefix(): String = Throwable().stackTrace.getOrNull(1)?.let { "(${it.fileName}:${it.lineNumber}) " } ?: ""
}
