package com.mc.cpyr.molule_change_background.view.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkManagerImpl
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.lib_camera.R
import com.mc.cpyr.lib_camera.info.CameraInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The template carousel (/change/background/model/show) as its route hands it out after the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.tencent.mm.opensdk"])
class ModelShowFragmentTest {

    @Test
    fun showsTheTemplatesTitlesTheSelectedOneAndApplyEndsOnTheHiddenRoute() {
        val templates = arrayListOf(
            CameraInfo("1", "1", "file:///sea.png", "Sea", "12", "3", 300, 400),
            CameraInfo("1", "2", "file:///hill.png", "Hill", "7", "1", 300, 400),
        )
        // the extras' keys are hidden strings, which read as "": the list, put last, is what the page reads
        val page = ARouter.getInstance().build("/change/background/model/show")
            .withParcelableArrayList("", templates).navigation() as ModelShowFragment
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val view = page.requireView()
        val title = view.findViewById<TextView>(R.id.titleText)
        assertEquals("Sea", title.text.toString())
        val pager = view.findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(2, pager.adapter!!.itemCount)
        pager.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Hill", title.text.toString())
        // the next step's route is hidden: ARouter refuses it
        assertThrows(HandlerException::class.java) { view.findViewById<View>(R.id.applyButton).performClick() }
        view.findViewById<View>(R.id.backButton).performClick()
        assertTrue(host.isFinishing)
    }

    @After
    fun forgetWorkManager() = WorkManagerImpl.setDelegate(null)
}
