package com.vellafen.apiimpl.news

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.dp.IDPWidget
import com.dn.vi.app.base.context.AppContextHolder
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.api.ad.model.AdRequestState
import com.vellafen.api.ad.model.StringPair
import com.vellafen.api.media.Resource
import com.vellafen.api.ui.fragment.FragmentConfig
import com.vellafen.apiimpl.news.NewsPages.host
import com.vellafen.apiimpl.news.NewsPages.items
import com.vellafen.apiimpl.news.NewsPages.waitFor
import com.vellafen.apiimpl.news.entity.NewsItem
import com.vellafen.apiimpl.news.feed.ui.list.NewsListFragment
import com.vellafen.apiimpl.news.feed.ui.list.NewsSingleViewModel
import com.vellafen.apiimpl.news.repository.NewsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Hosting a news page in a plain activity and waiting for its loads. */
object NewsPages {
    fun waitFor(what: String, condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    fun host(fragment: Fragment): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    fun items(list: NewsListFragment): List<Any> =
        (list.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter as? MultiTypeAdapter)?.items.orEmpty()
}

/** The news pages' rules: where ads go in a list, a list's error path, and the content-SDK page (J29). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewsRulesTest {

    @Before
    fun noSettingsYet() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication())
        FragmentConfig.instance.results.value = Resource.failure("no settings yet")
    }

    @Test
    fun adsGoAfterTheFirstArticlesThenEveryFewAcrossPagesUnlessSwitchedOff() {
        val config = FragmentConfig.instance
        val model = NewsSingleViewModel(NewsRepository())
        val page = (1..10).map { "a$it" }
        fun slots(list: List<Any>) = list.indices.filter { list[it] is NewsItem }
        // first ad after `mode` (1) articles, then one after every `level` (3)
        assertEquals(listOf(1, 5, 9), slots(model.insertAdItems(true, page)))
        // the next page goes on counting from the last ad: three articles were left after it
        assertEquals(listOf(0, 4, 8, 12), slots(model.insertAdItems(false, page)))
        config.mode = 2
        config.level = 4
        assertEquals(listOf(2, 7), slots(model.insertAdItems(true, page)))
        config.enabled = true
        assertEquals(page, model.insertAdItems(true, page))
        config.mode = 1
        config.level = 3
        config.enabled = false
    }

    @Test
    fun aListWithoutNewsSettingsShowsItsErrorViewAndAsksAgainOnATap() {
        val list = NewsListFragment.newInstance(StringPair("", "1022"))
        host(list)
        val error = list.requireView().findViewById<View>(R.id.error_layout)
        waitFor("the error view") { error.visibility == View.VISIBLE }
        assertTrue(items(list).isEmpty())
        FragmentConfig.instance.results.value = Resource.success(AdRequestState("", "app-1"))
        error.performClick()
        assertEquals(View.GONE, error.visibility)
        waitFor("the news after the retry") { items(list).isNotEmpty() }
    }

    @Test
    fun theContentSdkPageShowsTheFeedOnceTheSdkIsReady() {
        val page = com.vellafen.apiimpl.news.feed.tab.NewsTabFragment.newInstance(1, "news")
        host(page)
        waitFor("the feed") { page.childFragmentManager.fragments.isNotEmpty() }
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.loading_view).visibility)
        // the page's style key is hidden (it reads 0): the SDK's channel tabs over the first channel's articles
        val feed = page.childFragmentManager.fragments[0].requireView() as ViewGroup
        val tabs = feed.getChildAt(0) as ViewGroup
        val articles = feed.getChildAt(1) as ListView
        assertEquals(IDPWidget.TAB_COUNT, tabs.childCount)
        assertEquals("Channel 1 article 1", articles.adapter.getItem(0))
    }
}
