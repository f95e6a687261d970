package com.dn.cxs.evnonex.weather.ui.home.view.location

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.work.impl.WorkManagerImpl
import com.dn.cxs.evnonex.base.network.entity.weather.CityInfo
import com.dn.cxs.evnonex.base.proxy.AppStore
import com.dn.cxs.evnonex.weather.databinding.LottieControlBinding
import com.tz.dln.app.App
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stub.server.GeoWeatherServer

/** J14: the location dialogs after the app's start, on Android's location service and the local server's reverse geocode. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.tencent.mm.opensdk"])
class LocationDialogsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun host(): AppCompatActivity {
        assertTrue(app is App)
        GeoWeatherServer.startShared()
        return Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    private fun <T> await(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        fail("timed out: $what")
        throw IllegalStateException()
    }

    @Test
    fun withNoCurrentCityAFixIsLocatedToItsDistrictWhichBecomesCurrent() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { longitude = 113.35; latitude = 23.13; time = 1 }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        val activity = host()

        var code: Int? = null
        AutoGpsFragment().loadCurrentCityCode(activity.supportFragmentManager).subscribe { it -> code = it }

        assertEquals(-1, await("the result") { code })
        val current = AppStore.getProvider().cityInfoHolder!!.value!!
        assertEquals(listOf("440106", "天河区", "广州市"), listOf(current.adCode, current.district, current.name))
        assertEquals(listOf(current), AppStore.savedCities())
        assertEquals("成功定位到城市: 广州市", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withACurrentCityTheCodeIsMinusThreeAndNothingIsLocatedOrShown() {
        val activity = host()
        AppStore.saveCityInfo(CityInfo().apply { adCode = "110105"; name = "朝阳区" })
        val fragment = AutoGpsFragment()

        assertEquals(-3, fragment.loadCurrentCityCode(activity.supportFragmentManager).blockingGet())
        assertFalse(fragment.isAdded)
        assertEquals(emptyList<Any>(), AppStore.savedCities())
    }

    @Test
    fun withTheLocationServiceOffTheManualDialogSaysItCouldNotLocateAndConfirmingKeepsNoCity() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        manager.allProviders.forEach { shadowOf(manager).setProviderEnabled(it, false) }
        val activity = host()
        val dialog = ManualGpsFragment()
        dialog.show(activity.supportFragmentManager, "manualGps")

        val binding = await("the dialog") { dialog.view?.let { DataBindingUtil.getBinding<LottieControlBinding>(it) } }
        assertEquals("未能定位到准确城市", await("the failure") { binding.descriptionView.text.toString().ifEmpty { null } })
        binding.secondaryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(-1, dialog.resultCode)
        assertNull(AppStore.getProvider().cityInfoHolder)
        assertEquals(emptyList<Any>(), AppStore.savedCities())
    }

    @After
    fun forgetWorkManager() = WorkManagerImpl.setDelegate(null)
}
