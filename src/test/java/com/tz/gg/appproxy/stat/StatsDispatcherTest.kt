package com.tz.gg.appproxy.stat

import android.app.Application
import com.tz.dln.app.registry.tabs.AnswerTab
import com.tz.gg.appproxy.StatsDispatcher
import com.tz.gg.pipe.ProxyConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A tab's stat event reaches the listeners added to StatsDispatcher (its name is a hidden string, read as ""). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatsDispatcherTest {

    @Test
    fun aTabsStatEventReachesTheAddedListener() {
        val events = mutableListOf<String>()
        StatsDispatcher.instance.addListener(object : ProxyConfig {
            override fun onEvent(eid: String, args: Map<String, String>) {
                events += "$eid$args"
            }

            override fun onPlainEvent(eid: String) {
                events += eid
            }
        })
        AnswerTab().track()
        StatsDispatcher.report("e", mapOf("k" to "v"))
        assertEquals(listOf("", "e{k=v}"), events)
    }
}
