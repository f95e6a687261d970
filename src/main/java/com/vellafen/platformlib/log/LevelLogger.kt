/*
 * Adapts the Logger dispatch interface to a single AppLogger. Each android.util.Log level maps to
 * the matching AppLogger call, with tag and message joined by a level-specific separator into one
 * string.
 */
package com.vellafen.platformlib.log

import android.util.Log
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.cm.log.Logger as AppLog
import com.vellafen.api.log.dispatch.Logger

class LevelLogger : Logger {

    override fun log(level: Int, tag: String, msg: String, throwable: Throwable?) {
        when (level) {
            // Verbose
            Log.VERBOSE -> getLogger().verbose(tag + ByteDecoder.decrypt(byteArrayOf(), 25) + msg)
            Log.DEBUG -> getLogger().debug(tag + StringDecryptor.decrypt(byteArrayOf(), 191) + msg)
            Log.INFO -> getLogger().info(tag + StringDecryptor.decrypt(byteArrayOf(), 237) + msg)
            Log.WARN -> getLogger().warn(tag + StringDecryptor.decrypt(byteArrayOf(), 170) + msg)
            // For ERROR with a throwable, the call goes to exception, which takes tag and message
            // as separate arguments instead of one joined string.
            Log.ERROR -> if (throwable == null)
                getLogger().error(tag + ByteDecoder.decrypt(byteArrayOf(), 188) + msg)
            else
                getLogger().exception(throwable, ByteDecoder.decrypt(byteArrayOf(), 102), tag, msg)
            else -> {
                // Levels outside VERBOSE to ERROR, such as Log.ASSERT, fall back to info.
                getLogger().info(tag + StringDecryptor.decrypt(byteArrayOf(), 69) + msg)
            }
        }
    }

    private fun getLogger(): AppLog.AppLogger {
        return loggerLazy
    }

    /**
     * The AppLogger is created on the first log call and reused for every later call.
     */
    private val loggerLazy by lazy {
        AppLog.create(StringDecryptor.decrypt(byteArrayOf(), 125))
    }
}
