package com.vellafen.openapi.nn.config

import android.os.Looper
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.appproxy.config.AppConfig
import com.tz.gg.appproxy.config.OnlineConfig
import com.vellafen.api.filecache.JsonUtils
import com.vellafen.api.ui.fragment.FragmentConfig
import com.vellafen.api.ui.fragment.FragmentRouter
import com.vellafen.apiimpl.news.NewsPages.host
import com.vellafen.apiimpl.news.NewsPages.waitFor
import com.vellafen.apiimpl.news.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J27/J28: the online config's news settings, which AdConfigObserver (started with the app) hands to the news pages,
 * and the news-server source that a placement other than the two hidden ones picks (its host is hidden).
 */
@RunWith(RobolectricTestRunner::class)
class NewsSettingsTest {

    /** The online config arrives, as OnlineConfig sets it after a fetch or from its cache. */
    private fun onlineConfig(json: String) {
        (OnlineConfig.configData as MutableLiveData<AppConfig>).value = JsonUtils.fromJson(json, AppConfig::class.java)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Before
    fun newsServerSettings() = onlineConfig(
        """{"msgCfg":{"sdkType":"news-server","appid":"app-9","useNewsAd":"1","newsFirstAd":"2",
            "newsAdInterval":"5","newsFont":"2"}}"""
    )

    @After
    fun defaults() {
        onlineConfig("{}")
        FragmentConfig.instance.apply { enabled = false; mode = 1; level = 3 }.setFontScale(0)
    }

    @Test
    fun theNewsSettingsReachTheNewsPageWhoseChannelsComeFromTheHiddenNewsServer() {
        val config = FragmentConfig.instance
        assertTrue(config.enabled)
        assertEquals(listOf(2, 5, 2), listOf(config.mode, config.level, config.fontScaleLevel))
        val state = config.currentResult!!
        assertEquals(listOf("app-9", AppProxy.getAppId(), AppProxy.channel), listOf(state.adType, state.token, state.targetUrl))
        assertEquals(0, state.placementState)
        // the page leaves its loading view; its category tabs ask the news server for channels and end on the error path
        val page = FragmentRouter.getInstance().createFragment(1, "news")!!
        host(page)
        waitFor("the tabs' retry view") { page.view?.findViewById<View>(R.id.error_state)?.visibility == View.VISIBLE }
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.loading_view).visibility)
        // a config without news settings: the hidden default placement (the Baidu feed, 1) with no app id; the rest stays
        onlineConfig("{}")
        assertEquals(listOf("", 1), listOf(config.currentResult!!.adType, config.currentResult!!.placementState))
        assertEquals(5, config.level)
    }
}
