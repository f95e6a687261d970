package com.mc.cpyr.lib_common.http

import com.dn.cxs.evnonex.weather.work.awaitMain
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.net.ServerSocket

/** The connectivity probe, pointed at this machine by the `app.server` setting: down when nothing answers, up when a server does. */
@RunWith(RobolectricTestRunner::class)
class NetworkUpdateTest {

    private val before: String? = System.getProperty("app.server")
    private val loopback = InetAddress.getByName("127.0.0.1")

    @After
    fun restore() {
        if (before == null) System.clearProperty("app.server") else System.setProperty("app.server", before)
    }

    /** The probe as its scheduler starts it, on the app's WorkManager, until it gives its verdict. */
    private fun probe(port: Int, up: Boolean) {
        System.setProperty("app.server", "http://127.0.0.1:$port")
        WorkScheduler.schedule(0)
        awaitMain("the probe") { WorkScheduler.enabled == up }
    }

    @Test
    fun theProbeReportsDownWhenNothingAnswersAndUpWhenTheServerDoes() {
        probe(ServerSocket(0, 1, loopback).use { it.localPort }, up = false)
        ServerSocket(0, 1, loopback).use { probe(it.localPort, up = true) }
    }
}
