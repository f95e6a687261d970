package com.mc.cpyr.module_photo.fragment

import android.graphics.Bitmap
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.work.impl.WorkManagerImpl
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.module_photo.R
import com.mc.cpyr.module_photo.camera.CameraModel
import com.mc.cpyr.module_photo.camera.CameraXController
import com.mc.cpyr.module_photo.widget.CameraPreviewView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/** The camera page (/photo/camera) as its route hands it out after the app's start; the camera is a stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.tencent.mm.opensdk"])
class CameraPreviewFragmentTest {

    private fun open(): CameraPreviewFragment {
        val fragment = ARouter.getInstance().build("/photo/camera").navigation() as CameraPreviewFragment
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun flashOnlyWithTheBackCameraCaptureFlashesAndAdjustSetsBrightnessAndZoom() {
        val page = open()
        val view = page.requireView()
        val camera = page.cameraController as CameraXController
        assertEquals("back_childhood", view.findViewById<TextView>(R.id.titleText).text.toString())
        assertTrue(view.findViewById<android.view.ViewGroup>(R.id.previewContainer).getChildAt(0) is CameraPreviewView)
        // the front camera has no flash: the toggle is refused
        view.findViewById<View>(R.id.stateButton).performClick()
        assertEquals(0, camera.getState())
        view.findViewById<View>(R.id.switchCameraButton).performClick()
        assertFalse(camera.isFrontFacing())
        Thread.sleep(550)
        view.findViewById<View>(R.id.stateButton).performClick()
        assertEquals(1, camera.getState())
        view.findViewById<View>(R.id.captureButton).performClick()
        assertTrue(camera.preview.isTorchOn)
        assertTrue(CameraModel.getInstance().capturePending)
        assertFalse(view.findViewById<View>(R.id.captureButton).isEnabled)
        view.findViewById<View>(R.id.adjustButton).performClick()
        val bar = view.findViewById<SeekBar>(R.id.adjustSeekBar)
        assertEquals(View.VISIBLE, bar.visibility)
        bar.progress = 40
        assertEquals(0.4f, CameraModel.getInstance().controller.zoom)
        assertEquals(0.4f, CameraModel.getInstance().controller.brightness)

        // paused under a dialog and resumed: one preview view, and the render thread of the first visit ends
        val first = page.renderer
        for (state in listOf(Lifecycle.State.STARTED, Lifecycle.State.RESUMED)) {
            page.parentFragmentManager.beginTransaction().setMaxLifecycle(page, state).commitNow()
        }
        assertEquals(1, view.findViewById<android.view.ViewGroup>(R.id.previewContainer).childCount)
        first.join(2000)
        assertFalse(first.isAlive)
    }

    @Test
    fun aCapturedPictureIsSavedAndHandedOnToTheHiddenRoute() {
        open()
        val app = RuntimeEnvironment.getApplication()
        val pictures = app.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES)!!
        // the render thread hands the read-back picture to the model's callback: the page
        assertThrows(HandlerException::class.java) {
            CameraModel.getInstance().callback!!.onBitmapCaptured(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        }
        val saved = pictures.listFiles()!!.single()
        assertTrue(saved.name.endsWith(".jpg") && saved.length() > 0)
    }

    @After
    fun forgetWorkManager() = WorkManagerImpl.setDelegate(null)
}
