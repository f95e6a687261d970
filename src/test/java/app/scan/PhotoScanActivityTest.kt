package app.scan

import android.graphics.Bitmap
import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.module_photo.scan.ScanFragment
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The face-effect scan page (/photo/scan): compress, scan, then the next step, whose route is hidden. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.tencent.mm.opensdk"])
class PhotoScanActivityTest {

    @Test
    fun scansUntilTheCompressedPhotoIsReadyThenEndsOnTheHiddenRoute() {
        val app = RuntimeEnvironment.getApplication()
        val errors = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { errors += it }
        val file = File(app.cacheDir, "face.jpg")
        Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, file.outputStream())
        // the path's extra key is a hidden string, which reads as ""
        ARouter.getInstance().build("/photo/scan").withString("", file.path).navigation(app)
        val page = Robolectric.buildActivity(PhotoScanActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        for (i in 0 until 150) {
            if (errors.isNotEmpty()) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // the route on is taken when the scan dialog closes; its hidden route is refused, which keeps the page and
        // reaches no unhandled-error path
        assertTrue(page.supportFragmentManager.fragments.none { it is ScanFragment })
        assertFalse(page.isFinishing)
        assertEquals(emptyList<Throwable>(), errors)
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
        WorkManagerImpl.setDelegate(null)
    }
}
