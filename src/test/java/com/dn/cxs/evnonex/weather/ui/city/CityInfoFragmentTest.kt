package com.dn.cxs.evnonex.weather.ui.city

import androidx.recyclerview.widget.RecyclerView
import app.page.PageContainerActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.cxs.evnonex.base.network.entity.city.CityRegion
import com.dn.cxs.evnonex.base.proxy.AppStore
import com.dn.cxs.evnonex.weather.ui.viewmodel.StateFlags
import com.dn.cxs.evnonex.weather.work.clickRow
import com.dn.cxs.evnonex.weather.work.forgetWorkManager
import com.dn.vi.app.base.helper.IntentHelper
import com.google.gson.Gson
import com.tz.dln.app.App
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.GeoWeatherServer

/** J16: the city picker opened by its route after the app's start, drilling down on the local server's regions. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.tencent.mm.opensdk"])
class CityInfoFragmentTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun openPicker(region: String): PageContainerActivity {
        assertTrue(app is App)
        GeoWeatherServer.startShared()
        IntentHelper.instance.put("message_key", Gson().fromJson(region, CityRegion::class.java))
        IntentHelper.instance.put("Contain:Fragment", ARouter.getInstance().build("/weather/cityInfo/fragment").navigation() as CityInfoFragment)
        ARouter.getInstance().build("/base/page/container").navigation(app)
        return Robolectric.buildActivity(PageContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun aProvinceListsItsCitiesACityItsDistrictsAndPickingOneMakesItCurrent() {
        val page = openPicker("""{"id":"440000","name":"广东省","adcode":"440000","level":1}""")
        val title = page.findViewById<android.widget.TextView>(com.evnonex.weather.R.id.listTitleText)
        assertEquals("广东省", title.text.toString())

        val list = page.findViewById<RecyclerView>(com.evnonex.weather.R.id.listRecyclerView)
        clickRow(list, listOf("广州市", "深圳市"), "广州市")
        assertEquals("广州市", title.text.toString())
        clickRow(list, listOf("越秀区", "天河区"), "天河区")

        val current = AppStore.getProvider().cityInfoHolder!!.value!!
        assertEquals("440106" to "天河区", current.adCode to current.name)
        assertEquals(true, StateFlags.flagStore.value)
        assertTrue(page.isFinishing)
    }

    @After
    fun tearDown() = forgetWorkManager()
}
