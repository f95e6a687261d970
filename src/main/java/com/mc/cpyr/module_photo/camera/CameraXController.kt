/*
 * Wraps the CameraX use-case API behind the CameraController interface, for a front or back camera
 * bound to the given lifecycle owner. bindCamera rebuilds a preview and an image-analysis use case
 * for the current lens and binds both. When the preview produces output, its SurfaceTexture is
 * kept and handed to the texture listener, and each new frame on it goes to the frame listener. A
 * separate idle/active state, changed by toggleState and reset on every rebind, decides whether
 * splashOnce may flash the torch on the back camera.
 */
package com.mc.cpyr.module_photo.camera

import android.annotation.SuppressLint
import android.graphics.SurfaceTexture
import android.util.Size

import androidx.camera.core.CameraX
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageAnalysisConfig
import androidx.camera.core.Preview
import androidx.camera.core.PreviewConfig
import androidx.lifecycle.LifecycleOwner

import app.security.decrypt.ByteDecoder
import app.security.decrypt.strings.codec.StringDecryptor

import com.mc.cpyr.lib_camera.image.CameraLog
import com.mc.cpyr.lib_common.utils.EventReporter

import java.util.concurrent.Executor

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CameraXController(lifecycleOwner: LifecycleOwner, executor: Executor) :
    CameraController {

    private val idleState = 0
    private val activeState = 1
    private val defaultWidth = 720
    private val defaultHeight = 1280

    lateinit var lifecycleOwner: LifecycleOwner
    /**
     * Used as the target resolution for both use cases; these are only set from the defaults in
     * the shown code.
     */
    private var previewWidth: Int = defaultWidth
    private var previewHeight: Int = defaultHeight
    private var orientation: Int = 90
    private var frontFacing: Boolean = true
    /**
     * Starts idle; only toggleState sets it to active, and createUseCases puts it back to idle.
     */
    private var state: Int = idleState

    lateinit var preview: Preview
    lateinit var imageAnalysis: ImageAnalysis
    var surfaceTexture: SurfaceTexture? = null

    private var callback: CameraController.CameraCallback? = null
    var frameListener: CameraController.FrameListener? = null
        private set
    var textureListener: CameraController.TextureListener? = null
        private set

    init {
        CameraLog.getInstance().d(ByteDecoder.decrypt(byteArrayOf(), 145))
        this.lifecycleOwner = lifecycleOwner
        this.frontFacing = true
        this.orientation = 90
    }


    override fun isFrontFacing(): Boolean {
        return frontFacing
    }

    override fun setFrontFacing(front: Boolean) {
        frontFacing = front
    }

    override fun getState(): Int {
        return state
    }

    override fun getWidth(): Int {
        // Width and height swap for 90 or 270 degrees, so the defaults 720 by 1280 at orientation
        // 90 report a width of 1280.
        return if (orientation == 90 || orientation == 270) previewHeight else previewWidth
    }

    override fun getHeight(): Int {
        return if (orientation == 90 || orientation == 270) previewWidth else previewHeight
    }

    override fun getOrientation(): Int {
        return orientation
    }

    /**
     * Builds fresh use cases each time so that they pick up the current frontFacing value.
     */
    private fun createUseCases() {
        state = idleState

        // Preview use case
        val previewConfig = PreviewConfig.Builder().apply {
            val lensFacing =
                if (frontFacing) CameraX.LensFacing.FRONT else CameraX.LensFacing.BACK
            setLensFacing(lensFacing)
            setTargetResolution(Size(previewWidth, previewHeight))
        }
        preview = Preview(previewConfig.build())
        preview?.setOnPreviewOutputUpdateListener { output ->
            releaseTexture()
            surfaceTexture = output.surfaceTexture
            surfaceTexture?.setOnFrameAvailableListener { surface ->
                frameListener?.onFrameAvailable(surface)
            }
            textureListener?.onSurfaceTextureReady(surfaceTexture!!)
        }

        // Analysis use case
        val analysisConfig = ImageAnalysisConfig.Builder().apply {
            val lensFacing =
                if (frontFacing) CameraX.LensFacing.FRONT else CameraX.LensFacing.BACK
            setLensFacing(lensFacing)
            setTargetResolution(Size(previewWidth, previewHeight))
            setImageReaderMode(ImageAnalysis.ImageReaderMode.ACQUIRE_LATEST_IMAGE) // Non-blocking camera
        }
        imageAnalysis = ImageAnalysis(analysisConfig.build())
    }

    override fun bindCamera() {
        // Clears any earlier binding before new use cases are bound, so the old preview and
        // analysis are not left attached.
        CameraX.unbindAll()
        createUseCases()
        CameraX.bindToLifecycle(lifecycleOwner, *arrayOf(preview, imageAnalysis))

        // A fresh bind always starts with the torch off.
        preview?.enableTorch(false)
    }

    @SuppressLint("RestrictedApi")
    override fun unbindCamera() {
        val curLensFacing =
            if (frontFacing) CameraX.LensFacing.FRONT else CameraX.LensFacing.BACK
        CameraX.getCameraWithLensFacing(curLensFacing)
        CameraX.unbindAll()
        // Drops the texture once the camera is unbound; the next preview output supplies a new
        // one.
        releaseTexture()
    }

    override fun switchCamera() {
        // The torch goes off before unbinding, while the current preview is still bound.
        preview?.enableTorch(false)

        unbindCamera()
        // The flip must come before bindCamera, which reads frontFacing when it builds the use
        // cases.
        setFrontFacing(!isFrontFacing())
        bindCamera()
    }

    // Switches between the idle and the active state; not available with the front camera.
    override fun toggleState(): Boolean {
        if (isFrontFacing()) {
            EventReporter.report(
                StringDecryptor.decrypt(byteArrayOf(), 134)
            )
            return false
        }
        // Only the move from idle to active returns true; going back to idle returns false, like
        // the refused front-camera case.
        if (state == idleState) {
            state = activeState
            return true
        } else if (state == activeState) {
            state = idleState
        }
        return false
    }

    override fun setCallback(callback: CameraController.CameraCallback) {
        this.callback = callback
    }

    override fun setFrameListener(frameListener: CameraController.FrameListener) {
        this.frameListener = frameListener
    }

    override fun setTextureListener(textureListener: CameraController.TextureListener) {
        this.textureListener = textureListener
    }

    // Turns the torch on for 500 ms while the back camera is in the active state.
    override fun splashOnce() {
        CameraLog.getInstance().d(
            ByteDecoder.decrypt(byteArrayOf(), 108) + frontFacing +
                    StringDecryptor.decrypt(byteArrayOf(), 42) + state
        )

        if (!frontFacing && state == activeState) {
            preview?.enableTorch(true)
            // Each call starts a new coroutine on the main thread that switches the torch off
            // again after the delay.
            MainScope().launch {
                delay(500)
                preview?.enableTorch(false)
            }
        }
    }

    private fun releaseTexture() {
        // Setting the field to null makes a second call do nothing until a new texture arrives.
        if (surfaceTexture != null) {
            surfaceTexture?.release()
            surfaceTexture = null
        }
    }

}
