package com.mc.cpyr.lib_common.http

import com.dn.cxs.evnonex.weather.work.awaitMain
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread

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
        // a failed probe queues one retry, in 1500 s
        val specs = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication()).workDatabase.workSpecDao()
        var delay = 0L
        awaitMain("the retry") {
            thread {
                runCatching { delay = specs.getAllWorkSpecIds().map { specs.getWorkSpec(it) }.filter { it.workerClassName == NetworkUpdate::class.java.name && it.state == WorkInfo.State.ENQUEUED }.sumOf { it.initialDelay } }
            }.join()
            delay > 0
        }
        assertEquals(1_500_000L, delay)
        ServerSocket(0, 1, loopback).use { probe(it.localPort, up = true) }
    }
}
