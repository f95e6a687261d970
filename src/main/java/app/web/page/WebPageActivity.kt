/*
 * Hosts a web page screen reached through its router path and shows two fragments in containers
 * supplied by AppProxyRegistry. onCreate reads a WebConfig from the shared IntentHelper store
 * under a decrypted key, copies it into this activity and stores it back under a second key.
 * Without a config the activity finishes at once. Activity results are forwarded to the
 * BrowserViewModel.
 */
package app.web.page

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.core.BaseActivity
import com.dn.vi.app.base.fragment.AppFragment as BaseFragment
import com.dn.vi.app.base.helper.IntentHelper
import com.tz.gg.pipe.AppProxyRegistry
import com.tz.gg.pipe.ConfigBean
import com.tz.gg.pipe.web.BrowserViewModel
import com.tz.gg.pipe.web.WebRouter.WebConfig

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

@Route(path = "/pipe/page/web")
class WebPageActivity : BaseActivity() {

    /**
     * JvmField exposes each of these as a plain public field rather than a property with
     * accessors.
     */
    @JvmField
    var pageName: String? = null
    @JvmField
    var url: String? = null
    @JvmField
    var params: String? = null
    @JvmField
    var title: String? = null
    @JvmField
    var showTitle = false
    private val leftContainerId = AppProxyRegistry.leftContainer
    private val rightContainerId = AppProxyRegistry.rightContainer

    init {
        ByteDecoder.decode(byteArrayOf(), 78)
    }

    /**
     * Lazy, so the view model is built by the no-argument factory on first use and is scoped to
     * this activity.
     */
    private val webService by lazy { ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(BrowserViewModel::class.java) }

    override fun initView() {
        setContentView(ConfigBean.webPageLayout)
    }

    private fun addFragment(fragment: BaseFragment, containerId:Int) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(containerId, fragment)
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        transaction.commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding after super lets the view model see every result this activity receives.
        webService.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IntentHelper.instance
        var config = IntentHelper.instance.get(StringDecryptor.decrypt2(byteArrayOf(), 64)) as? WebConfig
        // With no config there is nothing to show, so the activity closes before any state or
        // fragment is touched.
        if (config == null) {
            finish()
            return
        }
        config.copyToArgs(this)
        IntentHelper.instance.put(StringDecryptor.decrypt2(byteArrayOf(), 4), config)
        // On recreation the fragment manager restores the fragments it already holds, so adding
        // them again would stack duplicates in each container.
        if (savedInstanceState != null) return
        //添加左右两个fragment
        val leftFragment: BaseFragment = ARouter.getInstance().build(ByteDecoder.decode(byteArrayOf(), 193)).navigation() as BaseFragment
        // Each cast throws if its route resolves to something other than an AppFragment.
        val rightFragment : BaseFragment= ARouter.getInstance().build(ByteDecoder.decode(byteArrayOf(), 52)).navigation() as BaseFragment
        addFragment(leftFragment, leftContainerId)
        addFragment(rightFragment, rightContainerId)
    }
}
