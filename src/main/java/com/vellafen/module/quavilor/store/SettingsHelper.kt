/*
 * Sends module analytics events through StatsDispatcher, either as a bare event name or as a named
 * report carrying one key-value pair.
 */
package com.vellafen.module.quavilor.store

import android.content.Context
import androidx.collection.ArrayMap
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.base.context.AppContextHolder as AppContext
import com.tz.gg.appproxy.StatsDispatcher

/** Reports module events through [StatsDispatcher]. */
object SettingsHelper {
    private val context: Context
        get() = AppContext.getContext()

    /**
     * Only dispatches a named event, and nothing in this object is read or changed.
     */
    fun clearFirstFlag() {
        StatsDispatcher
            .dispatchName(ByteDecoder.decode(byteArrayOf(), 135))
    }

    fun clearSecondFlag() {
        StatsDispatcher
            .dispatchName(ByteDecoder.decode(byteArrayOf(), 38))
    }

    fun clearThirdFlag() {
        StatsDispatcher
            .dispatchName(ByteDecoder.decode(byteArrayOf(), 165))
    }

    fun saveValue(key: String) {
        // A fresh map per call holds one entry, whose value is the caller's key and whose entry
        // name comes from a decoder call.
        val map = ArrayMap<String, String>()
        map.put(ByteDecoder.decode(byteArrayOf(), 101), key)
        StatsDispatcher
            .report(StringDecryptor.decrypt2(byteArrayOf(), 116), map)
        map.clear()
    }

    fun clearFourthFlag() {
        StatsDispatcher
            .dispatchName(ByteDecoder.decode(byteArrayOf(), 47))
    }

    /**
     * Same shape as saveValue, but with its own decoded entry name and report name.
     */
    fun saveAlternateValue(key: String) {
        val map = ArrayMap<String, String>()
        map.put(ByteDecoder.decode(byteArrayOf(), 16), key)
        StatsDispatcher
            .report(StringDecryptor.decrypt2(byteArrayOf(), 195), map)
        map.clear()
    }
}
