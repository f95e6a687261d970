/*
 * Implements AdEvents by sending load and click events both as debug logs on the default URI and
 * as named stats dispatches. Event and failure payloads are converted to maps and sent as stats
 * reports.
 */
package com.tz.gg.feed.pager

import app.cache.AppLinks
import app.strings.EncodedStrings
import com.tz.gg.appproxy.StatsDispatcher
import com.tz.gg.feed.pager.AdCallbacks.AdEvents

class AdEventLogger(tag: String) : AdEvents {
    override fun onLoaded(arg: String) {
        AppLinks.defaultUri.debug(EncodedStrings.text())
        StatsDispatcher.instance.dispatchName(EncodedStrings.text())
    }

    override fun onEvent(arg: Any?) {
        StatsDispatcher.report(EncodedStrings.eventKey(), MapUtils.toMap(arg))
    }

    override fun onFailure(arg: Any?) {
        StatsDispatcher.report(EncodedStrings.failureKey(), MapUtils.toMap(arg))
    }

    override fun onClick() {
        AppLinks.defaultUri.debug(EncodedStrings.label())
        StatsDispatcher.instance.dispatchName(EncodedStrings.label())
    }

    /**
     * Show, ready, close and skip are accepted but do nothing here.
     */
    override fun onShow() {}
    override fun onReady(arg: String) {}
    override fun onClose() {}
    override fun onSkip() {}
}
