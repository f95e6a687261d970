package app.photo

import android.graphics.Bitmap
import android.os.Looper
import android.widget.TextView
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.github.chrisbanes.photoview.PhotoView
import com.mc.cpyr.module_photo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The photo page (/photo/picture) as a route opens it after the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.tencent.mm.opensdk"])
class PictureActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun open(path: String): PictureActivity {
        // the extra's key is a hidden string, which reads as ""
        ARouter.getInstance().build("/photo/picture").withString("", path).navigation(app)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(PictureActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(PictureActivity::class.java, started).setup().get()
    }

    @Test
    fun showsTheHandedImageAndContinueEndsOnTheHiddenEditorRoute() {
        val file = File(app.cacheDir, "handed.png")
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
        val page = open(file.path)
        val picture = page.findViewById<PhotoView>(R.id.pictureView)
        for (i in 0 until 100) {
            if (picture.drawable != null) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNotNull(picture.drawable)
        assertEquals(0.5f, picture.minimumScale)
        assertEquals("back_childhood", page.findViewById<TextView>(R.id.edit).text.toString())
        // the editor's path is hidden: ARouter refuses it
        assertThrows(HandlerException::class.java) { page.findViewById<TextView>(R.id.edit).performClick() }
    }

    @Test
    fun backClosesThePage() {
        val page = open("")
        page.findViewById<TextView>(R.id.back).performClick()
        assertTrue(page.isFinishing)
    }

    // WorkManager keeps its instance in the sandbox: the next start of the app initialises it anew
    @After
    fun forgetWorkManager() = WorkManagerImpl.setDelegate(null)
}
