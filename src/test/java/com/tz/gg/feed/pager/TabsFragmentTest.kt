package com.tz.gg.feed.pager

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.tz.gg.appproxy.config.bean.AdConfig
import com.tz.gg.appproxy.config.bean.ProxyTabConfig
import com.tz.gg.kits.newtab.NewTabHelper
import com.tz.gg.zz.nfs.ads.NativeAdItem
import com.tz.lock.empty.EmptyStateHolder
import com.tz.lock.empty.NewsState
import com.vellafen.admodule.slot.AdSlot
import com.vellafen.apiimpl.news.NewsPages.host
import org.junit.Assert.assertEquals
import com.dn.cxs.evnonex.weather.work.forgetWorkManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J30/J31: the feed pager as the app's fragment factory makes it (and NewTabHelper hands it out), opened in an activity. */
@RunWith(RobolectricTestRunner::class)
class TabsFragmentTest {

    @After
    fun tearDown() = forgetWorkManager()

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun open(config: AdConfig, keepPages: Boolean) =
        TabsFragment.factory.create(config, true, keepPages, false).also { host(it) }

    @Test
    fun channelTabsThenAPageOfTheContentSdksArticlesWithTwoAdSlots() {
        // the online config's news settings: the content SDK (its type is hidden and reads "") with an app id
        val config = Gson().fromJson("""{"appid":"app-1"}""", AdConfig::class.java)
        val pager = open(config, false)
        val tabs = pager.requireView().findViewById<TabLayout>(R.id.tab_layout)
        waitFor("the channel tabs") { tabs.tabCount == 12 }
        assertEquals(View.GONE, pager.requireView().findViewById<View>(R.id.loading_view).visibility)

        waitFor("the first channel's page") { pager.childFragmentManager.fragments.isNotEmpty() }
        val page = pager.childFragmentManager.fragments[0] as CallbackPayload
        val list = page.requireView().findViewById<RecyclerView>(R.id.feed_list)
        waitFor("its articles") { (list.adapter as MultiTypeAdapter).items.isNotEmpty() }
        val items = (list.adapter as MultiTypeAdapter).items
        // the SDK's page of 10 articles of channel 1022, with ad slots at 2 and 6
        assertEquals(12, items.size)
        assertEquals("Channel 1022 article 11", (items[0] as NativeAdItem).description)
        assertTrue(items[2] is AdSlot && items[6] is AdSlot)
    }

    @Test
    fun afterTheStartNewTabHelpersNewsTabIsThisPagerWithItsChannels() {
        // the news tab's config: its type is hidden and reads "", as in a default tab item
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pager = NewTabHelper.createFragmentSingle(activity, ProxyTabConfig.TabItem()).blockingGet() as TabsFragment
        host(pager)
        waitFor("the channel tabs") { pager.requireView().findViewById<TabLayout>(R.id.tab_layout).tabCount == 12 }
    }

    @Test
    fun withTheMessageServersHiddenHostTheTabsEndOnTheirErrorPath() {
        val pager = open(AdConfig().apply { sdkType = "message server" }, true)
        val loading = pager.requireView().findViewById<View>(R.id.loading_view)
        waitFor("the failed load") { loading.visibility == View.GONE }
        assertEquals(0, pager.requireView().findViewById<TabLayout>(R.id.tab_layout).tabCount)

        // this pager's ad events set the news state: an ad shown right after a reset is not lost
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        EmptyStateHolder.reset()
        idle()
        EmptyStateHolder.updateState(NewsState.SUCCESS)
        idle()
        EmptyStateHolder.reset()
        AppEventListener().onShow()
        idle()
        assertEquals(NewsState.ERROR, EmptyStateHolder.getState().value)
    }
}
