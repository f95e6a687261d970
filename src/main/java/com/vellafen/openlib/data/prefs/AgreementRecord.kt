package com.vellafen.openlib.data.prefs

import com.vellafen.api.filecache.PrefsStore

/** When the user agreed to the privacy agreement (0 while not agreed). */
class AgreementRecord private constructor() {

    fun saveAgreedTime(time: Long) {
        PrefsStore.putValue(KEY_AGREED_TIME, time)
    }

    fun isAgreed(): Boolean = PrefsStore.getLong(KEY_AGREED_TIME) > 0L

    companion object {
        private const val KEY_AGREED_TIME = "agreement_agreed_time"
        val instance by lazy { AgreementRecord() }
    }
}
