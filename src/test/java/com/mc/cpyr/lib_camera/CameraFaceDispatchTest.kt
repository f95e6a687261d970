package com.mc.cpyr.lib_camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import com.dn.vi.app.base.data.ValueHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.Random

/** The face pages' compress step: the picked photo is compressed, decoded and handed on as a capture. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.tencent.mm.opensdk"])
class CameraFaceDispatchTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun awaitResult(): ValueHolder<*>? {
        for (i in 0 until 200) {
            CameraFaceDispatch.getResultLiveData().value?.let { return it }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return null
    }

    @Test
    fun aLargePhotoIsScaledDownAndHandedOn() {
        val big = Bitmap.createBitmap(3000, 2000, Bitmap.Config.ARGB_8888)
        val random = Random(1)
        for (y in 0 until 2000 step 4) for (x in 0 until 3000 step 4) big.setPixel(x, y, random.nextInt())
        val photo = File(app.cacheDir, "big.jpg")
        photo.outputStream().use { big.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        assertTrue(photo.length() > 100 * 1024)

        CameraFaceDispatch.compressFile(app, photo.path)
        val capture = (awaitResult() as ValueHolder.Success).data as com.mc.cpyr.lib_camera.info.FaceCapture
        val out = File(capture.name!!)
        assertTrue(out.length() < photo.length())
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(out.path, bounds)
        assertEquals(1280, maxOf(bounds.outWidth, bounds.outHeight))
        assertNotNull(capture.bitmap)
        assertTrue(capture.label!!.isNotEmpty())
        assertEquals(FaceType.BACK_CHILDHOOD, capture.type)
    }

    @Test
    fun aMissingPhotoEndsOnTheErrorPath() {
        CameraFaceDispatch.compressFile(app, File(app.cacheDir, "none.jpg").path)
        for (i in 0 until 50) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(null, CameraFaceDispatch.getResultLiveData().value)
    }

    // WorkManager keeps its instance in the sandbox: the next start of the app initialises it anew
    @After
    fun forgetWorkManager() = WorkManagerImpl.setDelegate(null)
}
