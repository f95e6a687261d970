package com.tz.gg.appproxy.config

import android.app.Application
import android.os.Looper
import com.dn.vi.app.base.context.AppContextHolder
import com.dn.vi.app.repo.kv.KeyValueStore
import com.vellafen.api.filecache.JsonUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The online config's cache at start and the rules of its params. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnlineConfigTest {

    private fun cache(json: String) {
        // the config's cache key is a hidden string, which reads as ""
        KeyValueStore.instance().put("", JsonUtils.fromJson(json, AppConfig::class.java)!!).blockingGet()
    }

    private fun loadCache() {
        OnlineConfig.loadCache()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aCachedConfigIsTakenOnlyWhileNoneIsThereAndItsIntParamsFallBackToTheDefault() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication())
        cache("""{"params":{"n":"7","bad":"x","empty":""}}""")
        loadCache()
        assertTrue(OnlineConfig.configOrDefault.fromCache)
        assertEquals(7, OnlineConfig.getConfigInt("n", 0))
        assertEquals(3, OnlineConfig.getConfigInt("bad", 3))
        assertEquals(4, OnlineConfig.getConfigInt("empty", 4))
        assertEquals(5, OnlineConfig.getConfigInt("missing", 5))

        // a config is there now: a newer cache doesn't replace it
        cache("""{"params":{"n":"8"}}""")
        loadCache()
        assertEquals(7, OnlineConfig.getConfigInt("n", 0))
    }
}
