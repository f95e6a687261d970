/*
 * Shows one picture whose path arrives as an intent extra, then lets the user leave or continue to
 * an editor route. onCreate binds PictureActions into the layout, fills the edit label from
 * CameraLogic.type, and loads the path into a zoomable view. Resume, back and continue each notify
 * TaskDispatcher and track a face event. Continuing hands the same path to the next route and
 * finishes this page.
 */
package app.photo

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter as Router
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dn.vi.app.base.core.BaseActivity
import com.dn.vi.app.base.image.ImageLoaders
import com.dn.vi.app.base.image.ImageOptions
import com.dn.vi.app.cm.logger.AppLogger
import com.mc.cpyr.lib_camera.CameraFaceDispatch as CameraLogic
import com.mc.cpyr.lib_camera.task.TaskDispatcher
import com.mc.cpyr.lib_camera.image.CameraLog as CameraLogger
import com.mc.cpyr.module_photo.R
import com.mc.cpyr.module_photo.databinding.PhotoBinding
import com.vellafen.openlib.crash.WindowHelper

@Route(path = "/photo/picture")
class PictureActivity : BaseActivity() {

    /**
     * This starts empty but is overwritten in onCreate by the extra, which may be null, and
     * openEditor forwards it unchanged.
     */
    private var path: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<PhotoBinding>(this, R.layout.activity_picture)
        binding.actions = PictureActions()
        // The label is read once here, so later changes to type do not update it.
        binding.edit.text = CameraLogic.type.value
        with(binding.pictureView) {
            // This lets the user zoom out to half size.
            minimumScale = 0.5f
        }
        path = intent.getStringExtra(ByteDecoder.decode(byteArrayOf(), 253))
        // A null path is appended as the text "null".
        CameraLogger.instance.log(ByteDecoder.decode(byteArrayOf(), 19) + path)
        ImageLoaders
            .with(binding.pictureView)
            .asDrawable()
            .load(path)
            .transition(DrawableTransitionOptions.with(ImageOptions.defaults()))
            .into(binding.pictureView)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first one.
        TaskDispatcher.onPageResumed()
        CameraLogic.trackFaceEvent(StringDecryptor.decrypt(byteArrayOf(), 118))
    }

    override fun setupFullScreen() {
        WindowHelper.setFullScreen(window)
        // Lay out behind the status bar and use dark status bar icons
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /**
     * An inner class so its handlers can call finish and openEditor on this activity, and the
     * layout binding invokes these on click.
     */
    inner class PictureActions {
        fun onBackClick() {
            TaskDispatcher.onBackClicked()
            CameraLogic.trackFaceEvent(ByteDecoder.decode(byteArrayOf(), 183))
            finish()
        }

        /**
         * Despite its name, this reports continue and moves on to the editor rather than closing.
         */
        fun onExitClick() {
            AppLogger.log(StringDecryptor.decrypt(byteArrayOf(), 173))
            TaskDispatcher.onContinueClicked()
            CameraLogic.trackFaceEvent(ByteDecoder.decode(byteArrayOf(), 11))
            openEditor()
        }
    }

    private fun openEditor() {
        Router.getInstance().build(ByteDecoder.decode(byteArrayOf(), 31))
            .withString(StringDecryptor.decrypt(byteArrayOf(), 149), path).navigation()
        // Finishing after navigation removes this page from the back stack.
        finish()
    }
}
