package com.vellafen.apiimpl.news

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.vellafen.api.ad.model.AdDetail
import com.vellafen.api.ad.model.AdRequestState
import com.vellafen.api.media.Resource
import com.vellafen.api.ui.fragment.FragmentConfig
import com.vellafen.api.ui.fragment.FragmentRouter
import com.vellafen.apiimpl.news.entity.NewsItem
import com.vellafen.apiimpl.news.feed.ui.list.NewsListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J27/J28: the news page the router hands out after the app's start, its category tabs and their paged lists. */
@RunWith(RobolectricTestRunner::class)
class NewsPagesTest {

    @Before
    fun noSettingsYet() {
        FragmentConfig.instance.results.value = Resource.failure("no settings yet")
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun host(fragment: Fragment): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun items(list: NewsListFragment): List<Any> =
        (list.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter as? com.drakeet.multitype.MultiTypeAdapter)?.items.orEmpty()

    @Test
    fun theRouterHandsOutTheNewsPageWhichShowsCategoryTabsWithPagedListsAndAds() {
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
        // scrolled to the end, the list asks for the next page
        list.requireView().findViewById<RecyclerView>(R.id.recycler_view).scrollBy(0, 100000)
        waitFor("the next page") { items(list).size > 13 }
        assertTrue(items(list).any { it is AdDetail && it.title == "Channel 1022 article 11" })
    }
}
