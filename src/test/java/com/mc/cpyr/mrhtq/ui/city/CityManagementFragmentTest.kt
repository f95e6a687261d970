package com.mc.cpyr.mrhtq.ui.city

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.container.ContainerFullActivity
import com.dn.cxs.evnonex.base.network.entity.weather.CityInfo
import com.dn.cxs.evnonex.base.proxy.AppStore
import com.dn.cxs.evnonex.weather.work.awaitMain
import com.mc.cpyr.weather.bigFont.R
import com.vellafen.openlib.startup.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J15: the city management page opened by its route after the app's start: the saved cities, remove one, select one. */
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

    @Test
    fun thePageListsTheSavedCitiesRemovesOneAndSelectsOne() {
        listOf(city("广州市", "440100"), city("深圳市", "440300"), city("天河区", "440106")).forEach(AppStore::saveCity)
        AppStore.saveCityInfo(city("深圳市", "440300"))
        Router.navigateWithArg(app, "/open/activity/container_full", "/weather/city/fragment")
        val page = Robolectric.buildActivity(ContainerFullActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)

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
    }
}
