/*
 * Opens a background-model screen. It reads a model id, a model type and a parcelable item list
 * from the intent, bumps the shared visit counter, then asks the router for a fragment with the
 * same three values and adds it over the window content. initView forwards the fields that
 * readArguments sets.
 */
package app.background.model

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.dn.vi.app.base.core.BaseActivity
import com.mc.cpyr.lib_camera.data.CameraSettings
import com.mc.cpyr.lib_camera.task.TaskDispatcher
import com.vellafen.openlib.crash.WindowHelper
import com.alibaba.android.arouter.launcher.ARouter as Router
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

@Route(path = "/change/background/model/main")
class BackgroundModelActivity : BaseActivity() {

    private var modelType: Int = 0
    private var modelId: Int = 0
    private var items: List<Any> = arrayListOf()

    override fun readArguments(savedInstanceState: Bundle?) {
        super.readArguments(savedInstanceState)
        val extras = intent.extras
        // The !! throws when the intent has no extras, so this screen needs a bundle to launch.
        modelId = extras?.getInt(StringDecryptor.decrypt2(byteArrayOf(), 57))!!
        modelType = extras.getInt(StringDecryptor.decrypt2(byteArrayOf(), 173))
        items = extras.getParcelableArrayList<Parcelable>(StringDecryptor.decrypt2(byteArrayOf(), 54))!!

        /**
         * 进入次数+1
         */
        val count = CameraSettings.instance.enterCount + 1
        // The count is written back to the shared settings instance, so it grows across launches;
        // a stored 2 becomes 3 here.
        CameraSettings.instance.enterCount = count
        CameraSettings.instance.entered = true

    }

    override fun initView() {

        WindowHelper.setupWindow(window)
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                )
        TaskDispatcher.runTask44()

        (Router.getInstance()

            .build(ByteDecoder.decode(byteArrayOf(), 195))
            .withInt(ByteDecoder.decode(byteArrayOf(), 109), modelId)
            .withInt(StringDecryptor.decrypt2(byteArrayOf(), 69), modelType)
            .withParcelableArrayList(StringDecryptor.decrypt2(byteArrayOf(), 15), items as java.util.ArrayList<out Parcelable>)
            .navigation() as? Fragment)?.let {
            // Only a Fragment result is added; anything else is dropped by the safe cast and
            // nothing is shown.
            supportFragmentManager.beginTransaction().apply {
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                // The fragment goes over android.R.id.content, tagged with its class's simple
                // name.
                add(android.R.id.content, it, it.javaClass.simpleName)
                commit()
            }
        }

    }
}
