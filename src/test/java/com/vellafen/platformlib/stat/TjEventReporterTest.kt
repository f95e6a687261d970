package com.vellafen.platformlib.stat

import com.alibaba.android.arouter.launcher.ARouter
import com.brilavan.tj.TJManager
import com.tz.gg.appproxy.StatsDispatcher
import com.tz.gg.appproxy.device.DeviceInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * After the app's start, the GDT stats route's initializer adds the TJ reporter to StatsDispatcher: a stat event
 * reaches the TJ SDK with the device info (its keys are hidden strings, read as "") and the event's own parameters.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.tencent.mm.opensdk"])
class TjEventReporterTest {

    @Test
    fun aStatEventReachesTheTjSdkWithTheDeviceInfo() {
        ARouter.getInstance().build("/platform/analysegdt/gdt").navigation(RuntimeEnvironment.getApplication())
        StatsDispatcher.report("e", mapOf("k" to "v"))
        val expected = DeviceInfo.collectInfo(false) + ("k" to "v")
        assertEquals("e" to expected, TJManager.getInstance().events.last())
    }
}
