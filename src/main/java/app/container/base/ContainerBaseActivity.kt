package app.container.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.security.decrypt.ByteDecoder
import com.dn.vi.app.base.core.BaseActivity
import com.alibaba.android.arouter.launcher.ARouter

/**
 * A container page: shows the fragment whose route is handed over as the argument of
 * [com.vellafen.openlib.startup.Router.navigateWithArg], after the page's own [initView].
 */
abstract class ContainerBaseActivity : BaseActivity() {

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView(savedInstanceState)
        if (savedInstanceState != null) {
            return
        }
        val path = intent.getStringExtra(ByteDecoder.decode(byteArrayOf(), 217)).orEmpty()
        val fragment = ARouter.getInstance().build(path).navigation(this) as? Fragment
        if (fragment == null) {
            finish()
            return
        }
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }
}
