package com.dn.cxs.evnonex.weather.home.abs

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dn.cxs.evnonex.weather.scroll.Scroll
import com.dn.cxs.evnonex.weather.ui.viewmodel.WeatherViewModel
import com.dn.cxs.evnonex.weather.work.forgetWorkManager
import com.dn.cxs.evnonex.weather.work.harbin
import com.evnonex.weather.ResourceIdsPrimary
import com.evnonex.weather.widget.ScrollMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J10: the home's header shows the current city and follows the page's scroll. */
@RunWith(RobolectricTestRunner::class)
class HomeHeaderFragmentTest {

    @After
    fun forget() = forgetWorkManager()

    private fun showHeader(model: WeatherViewModel): HomeHeaderFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val header = HomeHeaderFragment(model, 0)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, header).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return header
    }

    @Test
    fun theHeaderShowsTheCurrentCityAndGivesWayToTheNewsCover() {
        harbin()
        val model = WeatherViewModel()
        val header = showHeader(model)
        assertEquals("哈尔滨市", header.binding.titleText.text.toString())

        model.scrollMode.value = ScrollMode.COVER
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, header.binding.cardBinding.contentLayout.visibility)
    }

    @Test
    fun pastHalfTheScrollTheIconsTurnBlack() {
        val model = WeatherViewModel()
        val header = showHeader(model)

        model.scrollState().value = Scroll(0.8f, true, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ResourceIdsPrimary.aboutBlack, shadowOf(header.binding.secondImage.drawable).createdFromResId)

        model.scrollState().value = Scroll(0.3f, false, true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ResourceIdsPrimary.aboutWhite, shadowOf(header.binding.secondImage.drawable).createdFromResId)
    }
}
