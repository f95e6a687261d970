package com.mc.cpyr.module_magic_camera.view.fragment

import android.os.Looper
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.exception.HandlerException
import com.mc.cpyr.lib_camera.R
import com.mc.cpyr.lib_camera.changebg.ChangeBgMainViewModel
import com.mc.cpyr.lib_camera.info.CameraInfo
import com.dn.cxs.evnonex.weather.work.forgetWorkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J67: the template grid of one category, from the template server (app.server): its categories, the page's templates in their order with their pictures; a tap goes on. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.tencent.mm.opensdk"])
class CameraFragmentTest {

    private fun idleUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun listsTheServersTemplatesOfTheCategoryInOrderWithTheirPicturesAndATapEndsOnTheHiddenRoute() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // the source's argument key is a hidden string, which reads as ""
        val page = CameraFragment.newInstance("", "风景", "type", 2)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // the activity's model has asked the template server (templates.csv) through the wall repository
        val main = ViewModelProvider(host, ViewModelProvider.NewInstanceFactory()).get(ChangeBgMainViewModel::class.java)
        val grid = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = grid.adapter as com.drakeet.multitype.MultiTypeAdapter
        idleUntil { adapter.items.isNotEmpty() }
        assertEquals(listOf("风景", "节日", "卡通"), main.typeNames.value)
        assertEquals(listOf("海边日落", "雪山", "森林"), adapter.items.map { (it as CameraInfo).storagePath })
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1920)
        // each card's picture is loaded from the server
        val picture = grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.image)
        idleUntil { picture.drawable != null }
        assertNotNull(picture.drawable)
        assertThrows(HandlerException::class.java) { grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick() }
    }

    @After
    fun tearDown() = forgetWorkManager()
}
