package com.tz.gg.appproxy.at.work

import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.security.decrypt.ByteDecoder
import com.dn.cxs.evnonex.weather.work.awaitMain
import com.dn.vi.app.repo.kv.KeyValueStore
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.appproxy.remoteconfig.ConfigRepository
import com.tz.gg.appproxy.startup.ConfigStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The "atActive" counters worker, on the app's WorkManager: closed before AppProxy starts; then it reads the fresh cached counters. */
@RunWith(RobolectricTestRunner::class)
class ATOnlineUpdateWorkTest {

    @Test
    fun theWorkerReadsTheCachedCountersOnceAppProxyHasStarted() {
        val app = RuntimeEnvironment.getApplication()
        val runs = { WorkManager.getInstance(app).getWorkInfosByTag(ATOnlineUpdateWork::class.java.name).get() }
        // the counters' cache key is a hidden string
        KeyValueStore.save(ByteDecoder.decode(byteArrayOf(), 176), "{\"atTime\":7,\"reportCtr\":\"1\"}").blockingGet()

        AppProxy.instance.isInitialized = false
        ATOnlineUpdateWork.enqueue(app, 0)
        awaitMain("the closed run") { runs().singleOrNull()?.state == WorkInfo.State.SUCCEEDED }
        assertEquals(ConfigRepository.defaultConfig, ConfigRepository.config)

        AppProxy.instance.isInitialized = true
        ATOnlineUpdateWork.enqueue(app, 0)
        awaitMain("the counters") { ConfigRepository.config.atTime == 7L }
        // the stored report flag is the new counters' own
        assertTrue(ConfigStore.reportCounterUnset)
    }
}
