/*
 * Result screen that asks ARouter to build and navigate to a decoded path. When that call returns
 * a Fragment, the screen adds it over the content view with a fade.
 */
package app.magic.camera

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.core.BaseActivity
import com.vellafen.openlib.crash.WindowHelper
import app.security.decrypt.ByteDecoder

@Route(path = "/magic/camera/result/main")
class MagicCameraResultActivity : BaseActivity() {
    override fun initView() {
        WindowHelper.setupWindow(window)
        // Combining these flags gives a light status bar and lets the layout extend behind it.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        val fragment = ARouter
            .getInstance()
            .build(ByteDecoder.decode(byteArrayOf(), 92))
            .navigation() as? Fragment

        // If the navigation result is null or is not a Fragment, nothing is added and the activity
        // shows no content.
        if (fragment != null) {
            val trans: FragmentTransaction = supportFragmentManager.beginTransaction()
            trans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            trans.add(android.R.id.content, fragment, fragment::class.java.simpleName)
            trans.commit()
        }
    }
}
