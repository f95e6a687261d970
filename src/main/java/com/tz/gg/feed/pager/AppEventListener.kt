/*
 * Turns ad lifecycle callbacks into named statistics events sent through StatsDispatcher, with
 * every name taken from EncodedStrings. Load, close and skip each send a base event and then one
 * of two variant events, chosen by FrequencyGate.shouldShowToday(). Showing an ad sets
 * EmptyStateHolder to ERROR, and closing it sets SUCCESS. Failure and generic events go through
 * report with their payload converted by MapUtils.toMap.
 */
package com.tz.gg.feed.pager

import com.dn.vi.app.cm.log.Logger
import app.strings.EncodedStrings
import com.dn.vi.app.repo.kv.ProxyConfig as KeyValueStore
import com.tz.gg.appproxy.StatsDispatcher
import com.tz.gg.appproxy.props.FrequencyGate
import com.tz.lock.empty.EmptyStateHolder
import com.tz.lock.empty.NewsState
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.abs

class AppEventListener : AdCallbacks.AdEvents {
    override fun onLoaded(placementId: String) {
        val stats = StatsDispatcher
        stats.dispatchName(EncodedStrings.loadedName())

        // The gate is checked at callback time, so the same placement can log different variants
        // on different calls.
        if (FrequencyGate.shouldShowToday()) {
            stats.dispatchName(EncodedStrings.dailyLoadedName())
        } else {
            stats.dispatchName(EncodedStrings.loadedFallbackName())
        }
    }

    override fun onReady(placementId: String) {
        StatsDispatcher.apply {
            Logger.log(EncodedStrings.readyName())
            dispatchName(EncodedStrings.readyName())
        }
    }

    override fun onShow() {
        // The state stays ERROR until onClose sets SUCCESS, so a close callback that never arrives
        // leaves it at ERROR.
        EmptyStateHolder.updateState(NewsState.ERROR)
    }

    override fun onClick() {
        Logger.log(EncodedStrings.clickName())
        StatsDispatcher.dispatchName(EncodedStrings.clickName())
    }

    override fun onFailure(reason: Any?) {
        // A null reason is passed to MapUtils.toMap unchanged.
        StatsDispatcher.report(EncodedStrings.failureName(), MapUtils.toMap(reason))
    }

    override fun onClose() {
        val stats = StatsDispatcher
        stats.dispatchName(EncodedStrings.closedName())
        // GlobalScope is not tied to any lifecycle, so the quick event may be sent after the
        // variant close event and after the SUCCESS update below.
        GlobalScope.launch {
            val key = EncodedStrings.frequencyKey()

            val now = System.currentTimeMillis()

            // Reports an extra event when this fires within three seconds of the previous time.
            val lastTime = KeyValueStore.getLong(key, 0L)
            // The time is stored before the comparison, so the next close is measured against this
            // one whether or not this one fired.
            KeyValueStore.putLong(key, now)
            val elapsed = now - lastTime
            if (abs(elapsed) < 3000L){
                StatsDispatcher.dispatchName(EncodedStrings.quickLoadName())
            }
        }
        if (FrequencyGate.shouldShowToday()) {
            stats.dispatchName(EncodedStrings.dailyClosedName())
        } else {
            stats.dispatchName(EncodedStrings.closedFallbackName())
        }
        EmptyStateHolder.updateState(NewsState.SUCCESS)
    }

    override fun onSkip() {
        val stats = StatsDispatcher
        stats.dispatchName(EncodedStrings.skipName())
        if (FrequencyGate.shouldShowToday()) {
            stats.dispatchName(EncodedStrings.dailySkipName())
        } else {
            stats.dispatchName(EncodedStrings.skipFallbackName())
        }
    }

    override fun onEvent(payload: Any?) {
        StatsDispatcher.report(EncodedStrings.eventName(), MapUtils.toMap(payload))
    }
}
