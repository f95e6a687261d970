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

/** J77: the search page shows the hot words and opens the results page; an empty search is not sent. */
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

    @Test
    fun theSearchPageShowsTheHotWordsAndAChosenWordOpensItsResults() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication())
        // the hot words cached within the hour (their key is a hidden string, which reads as "")
        KeyValueStore.put("", listOf(mapOf("keyword" to "天气"), mapOf("keyword" to "新闻"))).blockingGet()

        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        assertTrue(fm.findFragmentById(activity.getContainerId()) is SearchFragment)
        val list = activity.findViewById<RecyclerView>(R.id.result_list)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        val chips = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf("天气", "新闻"), chips)

        // an empty query is not sent
        activity.findViewById<TextView>(R.id.search_input).text = "  "
        activity.findViewById<TextView>(R.id.search_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fm.findFragmentById(activity.getContainerId()) is SearchFragment)

        list.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val results = fm.findFragmentById(activity.getContainerId())
        assertTrue(results is SearchResultFragment)
        assertEquals("新闻", (results!!.view as TextView).text.toString())

        // back from the results shows the search page again
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fm.findFragmentById(activity.getContainerId()) is SearchFragment)
    }
}
