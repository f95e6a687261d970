/*
 * Hosts a camera preview screen that binds a camera controller, renders its frames through a
 * render thread onto a TextureView, and saves captured bitmaps before routing to another screen.
 * Each onResume builds a fresh renderer and controller, then requests permission, and only a grant
 * binds the camera and adds a new preview view. The TextureView listener feeds the surface and its
 * size to the renderer. onPause undoes this by detaching the view, quitting the renderer and
 * unbinding the camera. Usage counters for the screen and the current face type are kept in MMKV,
 * and button handlers report to TaskDispatcher.
 */
package com.mc.cpyr.module_photo.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.dn.vi.app.base.context.AppContextHolder as AppContext
import com.dn.vi.app.base.fragment.BaseBindingFragment
import com.vellafen.openlib.crash.PermissionHelper
import com.vellafen.openlib.startup.setDebouncedClickFunction
import com.mc.cpyr.lib_camera.CameraFaceDispatch
import com.mc.cpyr.lib_camera.FaceType
import com.mc.cpyr.lib_camera.task.TaskDispatcher
import com.mc.cpyr.lib_camera.image.CameraLog as CameraLogger
import com.mc.cpyr.module_photo.PhotoDrawableIds
import com.mc.cpyr.module_photo.camera.render.CameraRenderThread
import com.mc.cpyr.module_photo.databinding.CameraPreviewBinding
import com.mc.cpyr.module_photo.camera.CameraController.CameraCallback
import com.mc.cpyr.module_photo.camera.CameraController
import com.mc.cpyr.module_photo.camera.CameraModel
import com.mc.cpyr.module_photo.camera.CameraXController
import com.mc.cpyr.module_photo.camera.CameraController.FrameListener
import com.mc.cpyr.module_photo.controller.PreviewCallback
import com.mc.cpyr.module_photo.camera.CameraController.TextureListener
import com.mc.cpyr.module_photo.utils.BitmapLoader
import com.mc.cpyr.module_photo.utils.PhotoPathUtils
import com.mc.cpyr.module_photo.widget.CameraPreviewView
import com.tencent.mmkv.MMKV
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.alibaba.android.arouter.launcher.ARouter as Router
import java.util.concurrent.Executor

/**
 * Registered with ARouter and acting as its own camera callback, texture listener, frame listener
 * and preview callback, so the controller and model call back into this fragment.
 */
@Route(path = "/photo/camera")
class CameraPreviewFragment : BaseBindingFragment<CameraPreviewBinding>(),
    CameraCallback,
    TextureListener,
    FrameListener,
    PreviewCallback {

    /**
     * These four are assigned in initCameraComponents or in the permission callback, so touching
     * them before onResume has run throws UninitializedPropertyAccessException.
     */
    lateinit var cameraModel: CameraModel
    lateinit var previewView: CameraPreviewView
    lateinit var renderer: CameraRenderThread
    lateinit var cameraController: CameraController

    /**
     * Default MMKV instance that holds the open counters updated in initLayout.
     */
    private val mmkvStore: MMKV = MMKV.defaultMMKV()

    /**
     * Forwards the preview TextureView's surface lifecycle to the current renderer.
     */
    private val surfaceListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
            // The texture is handed over before the first resize so the renderer has a target when
            // the size arrives.
            renderer.sendSurfaceTexture(texture)
            renderer.requestResize(width, height)
        }

        override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
            renderer.requestResize(width, height)
        }

        // Returning true lets the TextureView release the SurfaceTexture itself once this returns,
        // after the renderer has been asked to release.
        override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
            renderer.requestRelease()
            CameraLogger.getInstance().log(StringDecryptor.decrypt(byteArrayOf(), 127))
            return true
        }

        override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {
            // 纹理更新回调
        }
    }

    /**
     * Unbinds the camera from the controller.
     */
    private fun pauseCamera() {
        cameraController.unbindCamera()
    }

    /**
     * Faces the controller forward, then asks for permissions. A grant binds the camera and adds a
     * new preview view, while a denial shows a toast and finishes the activity.
     */
    private fun requestCameraPermission() {
        val requiredPermissions = arrayOf<String>()
        cameraController.setFrontFacing(true)
        PermissionHelper.request(this, requiredPermissions) { granted ->
            TaskDispatcher.onPermissionResult()
            if (granted) {
                TaskDispatcher.onPermissionGranted()
                setupCamera()
                // A new preview view is built on every grant, and onPause removes it again, so the
                // container never keeps views from earlier resumes.
                previewView = CameraPreviewView(requireContext())
                binding.previewContainer.addView(previewView)
                // Attaching the listener makes the renderer get the texture once this view's
                // surface becomes available.
                previewView.setSurfaceTextureListener(surfaceListener)
            } else {
                TaskDispatcher.onPermissionDenied()
                Toast.makeText(requireContext(),
                    ByteDecoder.decode(byteArrayOf(), 229), Toast.LENGTH_SHORT).show()
                requireActivity().finish()
            }
        }

        // These steps do not depend on the grant result: the toggle icon is synced, capture is
        // re-enabled after a previous tap disabled it, and the model reports back here.
        updateSwitchBackground()
        binding.captureButton.isEnabled = true
        cameraModel.callback = this
    }

    /**
     * Swaps the controller's dimensions when the sensor is rotated a quarter turn. At orientation
     * 90 with width 1280 and height 720, the renderer gets 720 x 1280, and at 0 or 180 it gets
     * 1280 x 720 unchanged.
     */
    private fun updatePreviewSize() {
        val (width, height) = if (cameraController.orientation == 90 ||
            cameraController.orientation == 270
        ) {
            cameraController.height to cameraController.width
        } else {
            cameraController.width to cameraController.height
        }
        renderer.updateSize(width, height)
    }

    private fun setupCamera() {
        CameraLogger.getInstance().log(StringDecryptor.decrypt(byteArrayOf(), 13))
        // The size is pushed to the renderer only after binding, so it uses the controller's
        // values from after the bind call.
        cameraController.bindCamera()
        updatePreviewSize()
    }

    /**
     * Increments the stored open counter of the current face type.
     */
    private fun incrementFaceTypeCount() {
        // For each of the four listed face types, it reads a stored count that defaults to 1 and
        // stores that count plus one. With nothing stored, the value written is 2. Any other type
        // changes nothing.
        when (CameraFaceDispatch.type) {
            FaceType.CARTOON -> {
                var cnt = mmkvStore.decodeInt(ByteDecoder.decode(byteArrayOf(), 214), 1)
                mmkvStore.encode(StringDecryptor.decrypt(byteArrayOf(), 105), ++cnt)
            }

            FaceType.SWAP_GENDER -> {
                var cnt = mmkvStore.decodeInt(StringDecryptor.decrypt(byteArrayOf(), 169), 1)
                mmkvStore.encode(StringDecryptor.decrypt(byteArrayOf(), 209), ++cnt)
            }

            FaceType.BACK_CHILDHOOD -> {
                var cnt = mmkvStore.decodeInt(StringDecryptor.decrypt(byteArrayOf(), 46), 1)
                mmkvStore.encode(ByteDecoder.decode(byteArrayOf(), 226), ++cnt)
            }

            FaceType.AGE_CHANGE -> {
                var cnt = mmkvStore.decodeInt(ByteDecoder.decode(byteArrayOf(), 85), 1)
                mmkvStore.encode(ByteDecoder.decode(byteArrayOf(), 94), ++cnt)
            }

            else -> {}
        }
    }

    private fun updateSwitchBackground() {
        // State 1 shows the front-switch drawable, and every other state value shows the back one.
        if (cameraController.state == 1) {
            binding.stateButton.setBackgroundResource(PhotoDrawableIds.switchFrontBackground)
        } else {
            binding.stateButton.setBackgroundResource(PhotoDrawableIds.switchBackBackground)
        }
    }

    @SuppressLint("RestrictedApi")
    override fun initLayout() {
        super.initLayout()
        var cnt = mmkvStore.decodeInt(StringDecryptor.decrypt(byteArrayOf(), 28), 1)
        mmkvStore.encode(ByteDecoder.decode(byteArrayOf(), 29), ++cnt)

        incrementFaceTypeCount()

        binding.titleText.text = CameraFaceDispatch.type.value

        binding.backButton.setDebouncedClickFunction {
            TaskDispatcher.onBackClick()
            CameraFaceDispatch.trackFaceEvent(ByteDecoder.decode(byteArrayOf(), 142))
            activity?.finish()
        }

        binding.stateButton.setDebouncedClickFunction {
            TaskDispatcher.onToggleClick()
            // toggleState returns the new state, which is logged, and the icon is then refreshed
            // from cameraController.state.
            val state = cameraController.toggleState()
            CameraLogger.getInstance().log(StringDecryptor.decrypt(byteArrayOf(), 26) + state)
            updateSwitchBackground()
        }

        binding.switchCameraButton.setDebouncedClickFunction {
            TaskDispatcher.onSwitchCameraClick()
            // Switching cameras re-enables capture in case a capture had disabled the button.
            binding.captureButton.isEnabled = true
            cameraController.switchCamera()
        }

        binding.albumButton.setDebouncedClickFunction {
            TaskDispatcher.onAlbumClick()
            val requiredPermissions = arrayOf<String>()
            // Storage access to the album is gated on its own permission request, and a denial
            // only shows a toast without leaving the screen.
            PermissionHelper.request(this, requiredPermissions) { granted ->
                if (granted) {
                    Router.getInstance().build(
                        StringDecryptor.decrypt(byteArrayOf(), 169)
                    ).navigation()
                } else {
                    Toast.makeText(
                        AppContext.getApplication(),
                        StringDecryptor.decrypt(byteArrayOf(), 221), Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        binding.captureButton.setDebouncedClickFunction {
            TaskDispatcher.onCaptureClick()
            // The button stays disabled after a tap so repeated taps cannot start overlapping
            // captures. It is enabled again by a camera switch or by the next
            // requestCameraPermission.
            binding.captureButton.isEnabled = false
            CameraLogger.getInstance()
                .log(StringDecryptor.decrypt(byteArrayOf(), 202) + cameraController.isFrontFacing())
            cameraController.splashOnce()
            renderer.enableCapture()
        }

        // A plain listener is used here instead of the debounced one. INVISIBLE keeps the seek
        // bar's layout space, so the controls do not shift when it is toggled.
        binding.adjustButton.setOnClickListener {
            TaskDispatcher.onAdjustClick()
            binding.adjustSeekBar.let {
                if (it.visibility == View.VISIBLE) {
                    it.visibility = View.INVISIBLE
                } else {
                    it.visibility = View.VISIBLE
                }
            }
        }

        binding.adjustSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress is scaled by 100, so a progress of 50 gives 0.5, and that same factor
                // is written to both brightness and zoom.
                val factor = progress / 100f
                cameraModel.controller.brightness = factor
                cameraModel.controller.zoom = factor
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // 滑动开始回调
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // 滑动结束回调
            }
        });
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CameraPreviewBinding {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container.
        return CameraPreviewBinding.inflate(inflater, container, false)
    }

    /**
     * The controller's texture is passed to the renderer so camera frames can be drawn.
     */
    override fun onSurfaceTextureReady(surfaceTexture: SurfaceTexture) {
        renderer.attachSurfaceTexture(surfaceTexture)
    }

    override fun onBitmapCaptured(bitmap: Bitmap) {
        // The bitmap is written to disk before navigating, so the next screen can read the file
        // from the path passed in the extra.
        val filePath = PhotoPathUtils.createImagePath(requireContext())
        CameraLogger.getInstance().log(ByteDecoder.decode(byteArrayOf(), 125) + filePath)
        BitmapLoader.saveBitmap(filePath, bitmap)

        Router.getInstance().build(
            ByteDecoder.decode(byteArrayOf(), 3)
        ).withString(StringDecryptor.decrypt(byteArrayOf(), 204), filePath)
            .navigation()
    }

    /**
     * Called on every onResume, and must run before requestCameraPermission, which uses the
     * controller and model. Controller callbacks are given the main-thread executor.
     */
    fun initCameraComponents() {
        cameraModel = CameraModel.getInstance()
        renderer = CameraRenderThread(requireContext())
        // The render thread is started before the controller exists, so it is ready when the
        // texture and frame callbacks arrive.
        renderer.startRendering()
        val executor: Executor = ContextCompat.getMainExecutor(requireContext())
        cameraController = CameraXController(this, executor)
        cameraController.setCallback(this)
        cameraController.setFrameListener(this)
        cameraController.setTextureListener(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDetach() {
        // Logs before the fragment is detached from its activity.
        CameraLogger.getInstance().log(
            StringDecryptor.decrypt(
                byteArrayOf(),
                184
            )
        )
        super.onDetach()
    }

    override fun onFrameAvailable(texture: SurfaceTexture) {
        // Every available camera frame asks the renderer for a capture.
        renderer.requestCapture()
    }

    override fun onPause() {
        super.onPause()
        CameraLogger.getInstance().log(
            StringDecryptor.decrypt(
                byteArrayOf(),
                150
            )
        )
        // Clearing the texture first stops the renderer from drawing into a surface that is about
        // to go away.
        renderer.clearSurfaceTexture()
        // onResume starts a new render thread and adds a new preview view
        binding.previewContainer.removeAllViews()
        renderer.quit()
        // The camera is unbound after the renderer quits, and the model callback is cleared so the
        // model no longer calls into a paused fragment.
        pauseCamera()
        cameraModel.callback = null
    }

    override fun onResume() {
        super.onResume()
        // Reports the page view and tracks the face event before the camera components are
        // rebuilt.
        TaskDispatcher.onPageShow()
        CameraLogger.getInstance().log(ByteDecoder.decode(byteArrayOf(), 49))
        CameraFaceDispatch.trackFaceEvent(
            StringDecryptor.decrypt(
                byteArrayOf(
                ), 117
            )
        )
        initCameraComponents()
        requestCameraPermission()
    }

    override fun onStop() {
        super.onStop()
        // Only logs. All camera and renderer teardown happens in onPause.
        CameraLogger.getInstance().log(ByteDecoder.decode(byteArrayOf(), 23))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
