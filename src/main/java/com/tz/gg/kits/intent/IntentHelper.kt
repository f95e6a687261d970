package com.tz.gg.kits.intent

import android.content.Intent
import com.tz.gg.kits.requestid.RequestIdTracker

/** Reads what a launch hands to its page through the intent. */
object IntentHelper {

    /** The launch's request id ([RequestIdTracker.attachId]); empty when it is missing or was seen before. */
    fun getPayload(intent: Intent): String = RequestIdTracker.readIdFromIntent(intent)
}
