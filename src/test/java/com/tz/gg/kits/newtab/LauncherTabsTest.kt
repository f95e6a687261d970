package com.tz.gg.kits.newtab

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.launcher.MainActivity
import com.evnonex.weather.R
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.appinclude.config.TabConfig
import com.mc.cpyr.appinclude.tabs.TabManager
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.kits.newtab.item.TabItem
import com.tz.gg.kits.newtab.tabs.TabItemView
import io.reactivex.rxjava3.core.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The launcher's bottom bar, built by TabsManager from the tab config (hidden in the app, so the test hands it in). */
@RunWith(RobolectricTestRunner::class)
class LauncherTabsTest {

    private val configField = TabManager::class.java.getDeclaredField("config\$delegate").apply { isAccessible = true }
    private val hiddenConfig = configField.get(TabManager.getInstance())

    private class PageTab(private val tabType: Int) : TabItem() {
        override fun createFragment(): Fragment = Fragment()
        override fun createFragmentAsync(): Observable<Fragment>? = null
        override fun getKey() = "page$tabType"
        override fun getType() = tabType
        override fun getIconResId() = 0
    }

    @After
    fun restore() {
        configField.set(TabManager.getInstance(), hiddenConfig)
        AppProxy.isStateReady = false
    }

    @Test
    fun barIsBuiltFromTheTabConfigAndReloadsWhenTheProxyFlagChanges() {
        val config = TabConfig.fromJson("""{"data":[{"t":9001,"n":"Weather"},{"t":9002,"n":"News"}]}""")
        configField.set(TabManager.getInstance(), lazyOf(config))
        TabManager.getInstance().addTab(PageTab(9001))

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)) // the start-up wait, at most 10 s
        val bar = activity.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(1, bar.tabCount)
        val tab = bar.getTabAt(0)!!
        assertEquals("Weather", (tab.customView as TabItemView).mName)
        assertTrue(TabManager.getInstance().getTabByType(9001)!!.fragment.isAdded)

        // a tab registered later shows once the proxy's flag changes
        TabManager.getInstance().addTab(PageTab(9002))
        AppProxy.isStateReady = true
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, bar.tabCount)
        assertEquals("News", (bar.getTabAt(1)!!.customView as TabItemView).mName)

        // reloaded with another first tab, the pager shows that tab's page, not the page last shown at its place
        configField.set(TabManager.getInstance(), lazyOf(TabConfig.fromJson("""{"data":[{"t":9002,"n":"News"},{"t":9001,"n":"Weather"}]}""")))
        AppProxy.isStateReady = false
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("News", (bar.getTabAt(0)!!.customView as TabItemView).mName)
        assertEquals(Lifecycle.State.RESUMED, TabManager.getInstance().getTabByType(9002)!!.fragment.lifecycle.currentState)
    }
}
