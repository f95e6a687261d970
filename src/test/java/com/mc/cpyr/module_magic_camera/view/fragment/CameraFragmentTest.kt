package com.mc.cpyr.module_magic_camera.view.fragment

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import com.alibaba.android.arouter.exception.HandlerException
import com.mc.cpyr.lib_camera.R
import com.mc.cpyr.lib_camera.changebg.ChangeBgMainViewModel
import com.mc.cpyr.lib_camera.info.CameraInfo
import com.mc.cpyr.lib_camera.wall.CategoryGroup
import com.mc.cpyr.lib_camera.wall.ImageCategory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The template grid of one category: the page's category from the loaded templates, in their order; a tap goes on. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.tencent.mm.opensdk"])
class CameraFragmentTest {

    private fun template(type: String, imgSort: String, name: String) =
        ImageCategory(imgSort, "1", name, type, "file:///$name.png", "", "5", "2")

    @Test
    fun listsTheCategorysTemplatesInOrderAndATapEndsOnTheHiddenRoute() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // the source's argument key is a hidden string, which reads as ""
        val page = CameraFragment.newInstance("", "sky", "type", 2)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // the templates as the wall repository hands them to the activity's model
        val main = ViewModelProvider(host, ViewModelProvider.NewInstanceFactory()).get(ChangeBgMainViewModel::class.java)
        main.selectedItem.value = CategoryGroup(listOf(template("sky", "2", "b"), template("sea", "1", "x"), template("sky", "1", "a")))
        shadowOf(Looper.getMainLooper()).idle()
        val grid = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val shown = (grid.adapter as com.drakeet.multitype.MultiTypeAdapter).items.map { (it as CameraInfo).storagePath }
        assertEquals(listOf("a", "b"), shown)
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1920)
        assertThrows(HandlerException::class.java) { grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick() }
    }

    @After
    fun forgetWorkManager() = WorkManagerImpl.setDelegate(null)
}
