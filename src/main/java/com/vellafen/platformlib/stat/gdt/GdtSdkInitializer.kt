/*
 * When the routed SDK initializer runs, it registers a new TjEventReporter with StatsDispatcher,
 * so that dispatched stats events reach TJManager.
 */
package com.vellafen.platformlib.stat.gdt

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.platformlib.stat.TjEventReporter
import com.tz.gg.appproxy.StatsDispatcher
import com.tz.gg.thrid.a.sdk.SdkAnalyse

@Route(path = "/platform/analysegdt/gdt")
class GdtSdkInitializer: SdkAnalyse {
    override fun init(context: Context?) {
        StatsDispatcher.instance.addListener(TjEventReporter())
    }
}
