/*
 * Wraps another click listener. Each click is first passed to reportEvent, then goes to the ad's
 * own click handling when the entry's payload is a NativeAdInfo, and otherwise to the delegate;
 * when the delegate is null, the click ends there.
 */
package com.tz.gg.zz.nfs.ads

import android.view.View
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.tz.gg.appproxy.StatsDispatcher
import com.tz.gg.feed.pager.AbstractEntry
import com.tz.gg.feed.pager.extractPayload
import com.tz.gg.feed.pager.ItemClickListener

class ReportingClickListener(private val delegate: ItemClickListener?) : ItemClickListener {

    /**
     * Only entries whose title equals one decoded value are reported, with the description text as
     * the single parameter, and other titles send nothing.
     */
    private fun reportEvent(entry: AbstractEntry) {
        when (entry.title) {
            ByteDecoder.decode(byteArrayOf(), 207) -> {
                val params = mutableMapOf<String, String>()
                params[StringDecryptor.decrypt2(byteArrayOf(), 76)] =
                    entry.description.toString()
                StatsDispatcher.report(StringDecryptor.decrypt2(byteArrayOf(), 127), params)
            }
        }
    }

    override fun onItemClick(entry: AbstractEntry, view: View) {
        reportEvent(entry)
        val payload = extractPayload(entry)
        if (payload is NativeAdInfo) {
            payload.onAdClick(view)
        } else {
            delegate?.onItemClick(entry, view)
        }
    }
}
