package com.mc.cpyr.lib_common.http

import android.app.Application
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import com.dn.vi.app.base.context.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.TimeUnit

/** The connectivity probe, pointed at this machine by the `app.server` setting: down when nothing answers, up when a server does. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkUpdateTest {

    private fun probe(): ListenableWorker.Result =
        CallbackToFutureAdapter.getFuture(NetworkUpdate.StartWorkResolver).get(10, TimeUnit.SECONDS)

    private val before: String? = System.getProperty("app.server")

    @After
    fun restore() {
        if (before == null) System.clearProperty("app.server") else System.setProperty("app.server", before)
    }

    @Test
    fun theProbeReportsDownWhenNothingAnswersAndUpWhenTheServerDoes() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.setContext(app)
        runCatching { WorkManager.initialize(app, Configuration.Builder().build()) }

        val server = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))
        val port = server.localPort
        System.setProperty("app.server", "http://127.0.0.1:$port")
        assertEquals(ListenableWorker.Result.success(), probe())
        Thread.sleep(200)
        assertTrue(WorkScheduler.enabled)

        server.close()
        assertEquals(ListenableWorker.Result.success(), probe())
        Thread.sleep(200)
        assertFalse(WorkScheduler.enabled)
    }
}
