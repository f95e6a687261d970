package app.quavilor.search

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dn.vi.app.base.context.AppContextHolder
import com.dn.vi.app.repo.kv.KeyValueStore
import com.vellafen.module.quavilor.R
import com.vellafen.module.quavilor.ui.search.SearchFragment
import com.vellafen.module.quavilor.ui.search.SearchResultFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J77: the search page shows the hot words (from the local server, or the hour's cache) and opens the results page; an empty search is not sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchActivityTest {

    private fun idleUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun chips(activity: SearchActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.result_list)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 2000, 2000)
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun theSearchPageShowsTheServersHotWordsAndAChosenWordOpensItsResults() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        assertTrue(fm.findFragmentById(activity.getContainerId()) is SearchFragment)
        // the local server's word list (app.server), most searched first, ten at most
        val words = chips(activity)
        assertEquals(10, words.size)
        assertEquals("明天天气", words[0])

        // an empty query is not sent
        activity.findViewById<TextView>(R.id.search_input).text = "  "
        activity.findViewById<TextView>(R.id.search_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fm.findFragmentById(activity.getContainerId()) is SearchFragment)

        activity.findViewById<RecyclerView>(R.id.result_list).getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val results = fm.findFragmentById(activity.getContainerId())
        assertTrue(results is SearchResultFragment)
        assertEquals(words[1], (results!!.view as TextView).text.toString())

        // back from the results shows the search page again
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fm.findFragmentById(activity.getContainerId()) is SearchFragment)
    }

    @Test
    fun wordsCachedWithinTheHourAreShownWithoutAskingTheServer() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication())
        // the cache key is a hidden string, which reads as ""
        KeyValueStore.put("", listOf(mapOf("keyword" to "天气"), mapOf("keyword" to "新闻"))).blockingGet()
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        assertEquals(listOf("天气", "新闻"), chips(activity))
    }
}
