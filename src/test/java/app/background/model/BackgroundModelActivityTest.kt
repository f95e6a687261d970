package app.background.model

import android.os.Parcelable
import androidx.work.impl.WorkManagerImpl
import app.magic.camera.MagicCameraResultActivity
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.lib_camera.data.CameraSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The two host pages of area H: each opens a page whose route is a hidden string, which ARouter refuses. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.tencent.mm.opensdk"])
class BackgroundModelActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun refusedByRoute(open: () -> Unit) {
        val e = assertThrows(Exception::class.java) { open() }
        assertTrue(generateSequence<Throwable>(e) { it.cause }.any { it is HandlerException })
    }

    @Test
    fun theBackgroundHostCountsTheEntryThenItsPageRouteIsRefused() {
        val before = CameraSettings.instance.enterCount
        // the extras' keys are hidden strings, which read as ""
        ARouter.getInstance().build("/change/background/model/main")
            .withParcelableArrayList("", arrayListOf<Parcelable>()).navigation(app)
        val started = shadowOf(app).nextStartedActivity
        refusedByRoute { Robolectric.buildActivity(BackgroundModelActivity::class.java, started).setup() }
        assertEquals(before + 1, CameraSettings.instance.enterCount)
        assertTrue(CameraSettings.instance.entered)
    }

    @Test
    fun theMagicCameraResultHostsPageRouteIsRefused() {
        ARouter.getInstance().build("/magic/camera/result/main").navigation(app)
        val started = shadowOf(app).nextStartedActivity
        refusedByRoute { Robolectric.buildActivity(MagicCameraResultActivity::class.java, started).setup() }
    }

    @After
    fun forgetWorkManager() = WorkManagerImpl.setDelegate(null)
}
