package com.tz.gg.appproxy.at.work

import android.app.Application
import android.os.Looper
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.security.decrypt.ByteDecoder
import com.dn.vi.app.base.context.AppContextHolder
import com.dn.vi.app.repo.kv.KeyValueStore
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.appproxy.remoteconfig.ConfigRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.UUID
import java.util.concurrent.Executor

/** The "atActive" counters worker: closed before AppProxy starts; then it reads the fresh cached counters. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ATOnlineUpdateWorkTest {

    private fun worker(app: Application): ATOnlineUpdateWork {
        val executor = Executor { it.run() }
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> SettableFuture.create() }, ForegroundUpdater { _, _, _ -> SettableFuture.create() }
        )
        return ATOnlineUpdateWork(app, params)
    }

    @Test
    fun theWorkerReadsTheCachedCountersOnceAppProxyHasStarted() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.setContext(app)
        runCatching { WorkManager.initialize(app, Configuration.Builder().build()) }
        // the counters' cache key is a hidden string
        KeyValueStore.save(ByteDecoder.decode(byteArrayOf(), 176), "{\"atTime\":7}").blockingGet()

        AppProxy.instance.isInitialized = false
        assertEquals(ListenableWorker.Result.success(), worker(app).doWork())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ConfigRepository.defaultConfig, ConfigRepository.config)

        AppProxy.instance.isInitialized = true
        assertEquals(ListenableWorker.Result.success(), worker(app).doWork())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(7L, ConfigRepository.config.atTime)
    }
}
