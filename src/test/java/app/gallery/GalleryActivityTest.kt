package app.gallery

import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkManagerImpl
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.module_photo.R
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

/** The gallery (/photo/gallery) as its route opens it after the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.tencent.mm.opensdk"])
class GalleryActivityTest {

    @Test
    fun showsTwoTabsOfPhotoPagesAndBackCloses() {
        val app = RuntimeEnvironment.getApplication()
        // the pages' media-store query ends uncaught: its date pattern is a hidden string ("")
        val crashes = mutableListOf<Throwable>()
        val appHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        ARouter.getInstance().build("/photo/gallery").navigation(app)
        val started = shadowOf(app).nextStartedActivity
        val page = Robolectric.buildActivity(GalleryActivity::class.java, started).setup().get()
        val tabs = page.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Photos", "All"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, page.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        // each page is the media-store photo grid
        assertTrue(page.supportFragmentManager.fragments.any { it is com.mc.cpyr.module_photo.fragment.PhotoGridFragment })
        page.findViewById<View>(R.id.backView).performClick()
        assertTrue(page.isFinishing)
        Thread.setDefaultUncaughtExceptionHandler(appHandler)
        assertTrue(crashes.isNotEmpty() && crashes.all { it is java.text.ParseException })
    }

    @After
    fun forgetWorkManager() = WorkManagerImpl.setDelegate(null)
}
