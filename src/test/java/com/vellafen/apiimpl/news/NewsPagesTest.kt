package com.vellafen.apiimpl.news

import android.os.Looper
import android.os.Parcel
import android.graphics.Typeface
import com.google.android.material.tabs.TabLayout
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.vellafen.api.ads.view.model.AdViewData
import com.vellafen.apiimpl.news.holder.NewsHolderFour
import com.vellafen.apiimpl.news.holder.NewsHolderThree
import com.vellafen.apiimpl.news.holder.NewsHolderTwo
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.vellafen.api.ad.model.AdDetail
import com.vellafen.api.ad.model.AdRequestState
import com.vellafen.api.media.Resource
import com.vellafen.api.ui.fragment.FragmentConfig
import com.vellafen.api.ui.fragment.FragmentRouter
import com.vellafen.apiimpl.news.entity.NewsItem
import com.vellafen.apiimpl.news.feed.ui.list.NewsListFragment
import android.content.Context
import com.vellafen.api.ad.model.AdLifecycleListener
import com.vellafen.api.biz.ad.entity.ad.AdEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.vellafen.apiimpl.news.NewsPages.host
import com.vellafen.apiimpl.news.NewsPages.items
import com.vellafen.apiimpl.news.NewsPages.waitFor
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J27/J28: the news page the router hands out after the app's start, its category tabs and their paged lists. */
@RunWith(RobolectricTestRunner::class)
class NewsPagesTest {

    @Before
    fun noSettingsYet() {
        shadowOf(Looper.getMainLooper()).idle() // what the app's start posted (the default config's settings) comes first
        FragmentConfig.instance.results.value = Resource.failure("no settings yet")
    }

    /** The tab's listener, as the news settings register it under the tab's name. */
    private class TabEvents : AdLifecycleListener {
        val events = mutableListOf<String>()
        override fun onResume() {}
        override fun onPause() {}
        override fun onCreate() { events += "create" }
        override fun onDestroy() {}
        override fun onAdShow(context: Context, entity: AdEntity) { events += "ad shown" }
        override fun onAdClose(context: Context, entity: AdEntity) {}
        override fun onAdClick(context: Context, entity: AdEntity) {}
        override fun onAdError(context: Context, entity: AdEntity) { events += "ad error" }
        override fun onVisibilityChanged(show: Boolean) { events += "list $show" }
        override fun onAdStart(context: Context, ad: AdDetail) {}
        override fun onAdPrepare(context: Context, ad: AdDetail) {}
    }

    @Test
    fun theRouterHandsOutTheNewsPageWhichShowsCategoryTabsWithPagedListsAndAds() {
        val tab = TabEvents()
        FragmentConfig.instance.register("news", tab)
        val page = FragmentRouter.getInstance().createFragment(1, "news")!!
        host(page)
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.loading_view).visibility)
        // the online config posts the news settings: the Baidu placement with an app id
        FragmentConfig.instance.results.value = Resource.success(AdRequestState("", "app-1"))
        waitFor("the category tabs") { page.childFragmentManager.fragments.isNotEmpty() }
        val tabs = page.childFragmentManager.fragments[0]
        waitFor("the channels") { tabs.view?.findViewById<ViewPager>(R.id.view_pager)?.adapter?.count == 12 }
        val list = tabs.childFragmentManager.fragments.filterIsInstance<NewsListFragment>()[0]
        waitFor("the first page") { items(list).isNotEmpty() }
        val first = items(list)
        assertEquals("Channel 1022 article 1", (first[0] as AdDetail).title)
        assertTrue(first[1] is NewsItem)
        assertEquals(13, first.size)
        // each template a slot may be drawn in (picked at random) binds its layout and shows the ad's title
        val context = list.requireContext()
        for (template in listOf(NewsHolderTwo(), NewsHolderThree(), NewsHolderFour())) {
            val ad = template.createView(context, FrameLayout(context), AdViewData(0, "Ad", "", View(context), 0, null, "", "", null))
            assertEquals("Ad", ad.findViewById<TextView>(R.id.subtitle_view).text)
        }
        // scrolled to the end, the list asks for the next page
        list.requireView().findViewById<RecyclerView>(R.id.recycler_view).scrollBy(0, 100000)
        waitFor("the next page") { items(list).size > 13 }
        assertTrue(items(list).any { it is AdDetail && it.title == "Channel 1022 article 11" })
        // the tab's listener saw the page start and the list load; the ad slot's hidden placement ends on its error path
        assertEquals(listOf("create", "list true"), tab.events.filter { !it.startsWith("ad") }.take(2))
        assertTrue("ad error" in tab.events)
        assertFalse("ad shown" in tab.events)
        // an article handed on in a Parcel keeps its fields
        val parcel = Parcel.obtain().apply { writeParcelable(first[0] as AdDetail, 0); setDataPosition(0) }
        assertEquals("Channel 1022 article 1", parcel.readParcelable<AdDetail>(AdDetail::class.java.classLoader)!!.title)
        // a category's title is bold only while its tab is chosen
        val titles = tabs.requireView().findViewById<TabLayout>(R.id.tab_layout)
        titles.getTabAt(1)!!.select()
        assertEquals(listOf(Typeface.NORMAL, Typeface.BOLD), (0..1).map { (titles.getTabAt(it)!!.customView as TextView).typeface.style })
    }
}
