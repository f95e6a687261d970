package com.mc.cpyr.mrhtq.ui.city

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.container.ContainerFullActivity
import com.dn.cxs.evnonex.base.network.entity.weather.CityInfo
import com.dn.cxs.evnonex.base.proxy.AppStore
import com.dn.cxs.evnonex.weather.work.awaitMain
import com.dn.cxs.evnonex.weather.work.clickRow
import com.mc.cpyr.weather.bigFont.R
import com.vellafen.openlib.startup.Router
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J15: the city management page opened by its route after the app's start: the saved cities, remove one, select one, add one. */
@RunWith(RobolectricTestRunner::class)
class CityManagementFragmentTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun city(name: String, adCode: String) = CityInfo().apply { this.name = name; this.adCode = adCode }

    /** The rows' texts, once the list is laid out. */
    private fun rows(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
        return (0 until list.adapter!!.itemCount).map { (list.findViewHolderForAdapterPosition(it)!!.itemView as TextView).text.toString() }
    }

    /** The page the app was last asked to open in its route container. */
    private fun nextPage() = Robolectric.buildActivity(ContainerFullActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

    private fun openManagement(): ContainerFullActivity {
        Router.navigateWithArg(app, "/open/activity/container_full", "/weather/city/fragment")
        return nextPage()
    }

    @Test
    fun thePageListsTheSavedCitiesRemovesOneSelectsOneAndAddsOne() {
        listOf(city("广州市", "440100"), city("深圳市", "440300"), city("天河区", "440106")).forEach(AppStore::saveCity)
        AppStore.saveCityInfo(city("深圳市", "440300"))
        val page = openManagement()
        var list = page.findViewById<RecyclerView>(R.id.recycler_view)

        // the located city (none: the prompt), the saved cities with the current one marked, the add row
        assertEquals(listOf("立即定位", "广州市", "深圳市", "天河区", "添加城市"), rows(list))
        assertTrue(list.findViewHolderForAdapterPosition(2)!!.itemView.isActivated)

        // edit mode: a click removes a saved city that is not the current one
        page.findViewById<View>(R.id.edit_image).performClick()
        assertEquals(listOf("立即定位", "✕ 广州市", "深圳市", "✕ 天河区"), rows(list))
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        awaitMain("removed") { AppStore.savedCities().map { it.name } == listOf("深圳市", "天河区") }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(listOf("深圳市", "天河区"), AppStore.savedCities().map { it.name })

        // back to the list: a click makes the city current and closes the page
        page.findViewById<View>(R.id.done_text).performClick()
        assertEquals(listOf("立即定位", "深圳市", "天河区", "添加城市"), rows(list))
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals("440106", AppStore.getProvider().cityInfoHolder!!.value!!.adCode)
        assertTrue(page.isFinishing)

        // "添加城市": the select page, a province, then the picker: a city, a district, which becomes current and saved
        val again = openManagement()
        list = again.findViewById(R.id.recycler_view)
        list.findViewHolderForAdapterPosition(rows(list).indexOf("添加城市"))!!.itemView.performClick()
        val select = nextPage()
        val provinces = listOf("北京市", "上海市", "广东省", "浙江省", "江苏省", "四川省", "湖北省", "陕西省", "黑龙江省", "海南省")
        clickRow(select.findViewById(com.evnonex.weather.R.id.fragment_select_city_city_list), provinces, "广东省")
        val picker = nextPage()
        val regions = picker.findViewById<RecyclerView>(com.evnonex.weather.R.id.listRecyclerView)
        clickRow(regions, listOf("广州市", "深圳市"), "深圳市")
        clickRow(regions, listOf("福田区", "南山区"), "南山区")
        awaitMain("the picked city saved") { AppStore.savedCities().map { it.name } == listOf("深圳市", "天河区", "南山区") }
        assertEquals("440305", AppStore.getProvider().cityInfoHolder!!.value!!.adCode)
        assertTrue(picker.isFinishing && select.isFinishing && again.isFinishing)

        // the page's view made again, as when it comes back from the back stack: a stream bound to it still runs
        val manager = openManagement().supportFragmentManager
        val fragment = manager.fragments.filterIsInstance<CityManagementFragment>().single()
        manager.beginTransaction().detach(fragment).commitNow()
        manager.beginTransaction().attach(fragment).commitNow()
        Observable.never<Int>().compose(fragment.bindToLifecycle<Int>()).test().assertNotComplete()
    }
}
