package com.tz.gg.appproxy.abmatch

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.dn.vi.app.base.context.AppContextHolder
import com.tz.gg.appproxy.config.AppConfig
import com.tz.gg.appproxy.config.OnlineConfig
import com.tz.gg.appproxy.online.ClockOffset
import com.tz.gg.appproxy.online.OnlineTimeCache
import com.vellafen.api.filecache.JsonUtils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The A/B expiry gate: open within the config's period after the first online time, closed once it has passed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ABMatchManagerTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theGateClosesOnceTheNetworkTimeIsPastTheConfigsPeriod() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication())
        val firstOnline = System.currentTimeMillis()
        OnlineTimeCache.initTime(firstOnline)
        ClockOffset.setOffset(firstOnline + 10_000)

        ABMatchManager.initialize()
        // the online config arrives with a period of 60 s (its LiveData, as a fetch or the cache sets it)
        val config = JsonUtils.fromJson("""{"userInfo":{"footer":"60"}}""", AppConfig::class.java)!!
        (OnlineConfig.configData as MutableLiveData<AppConfig>).value = config
        idle()
        assertTrue(ABMatchManager.isAbMatch())

        // 61 s after the first online time by the network's clock
        ClockOffset.setOffset(firstOnline + 61_000)
        ABMatchManager.pushMsg()
        idle()
        assertFalse(ABMatchManager.isAbMatch())
    }
}
