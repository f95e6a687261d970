package com.vellafen.openlib.data.prefs

import com.vellafen.api.filecache.PrefsStore

/** The app's own settings: when the start-up wait last ended (0 before the first). */
class AppPrefs private constructor() {

    fun getLastPrepareTime(): Long = PrefsStore.getLong(KEY_LAST_PREPARE_TIME)

    fun setLastPrepareTime(time: Long) {
        PrefsStore.putValue(KEY_LAST_PREPARE_TIME, time)
    }

    companion object {
        private const val KEY_LAST_PREPARE_TIME = "last_prepare_time"
        private val INSTANCE by lazy { AppPrefs() }

        fun getInstance(): AppPrefs = INSTANCE
    }
}
