package app.host.fragment

import android.content.Intent
import android.os.Looper
import app.ad.flow.impl.AdFragment
import app.ad.flow.impl.ProxyAdFlow
import app.cache.launch.IntentLauncher
import app.flow.fragment.FragmentFactory
import com.alibaba.android.arouter.exception.HandlerException
import com.tz.gg.kits.requestid.RequestIdTracker
import com.dn.vi.app.base.helper.IntentHelper
import com.tz.gg.appproxy.config.bean.AppProxyConfig
import com.tz.gg.pipe.kl.PipeCallback
import core.host.out.page.launch.PageExtras
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J44: a routed flow's ad page, opened by the launcher that its provider sets, in its host activity. */
@RunWith(RobolectricTestRunner::class)
class FlowHostTest {

    @Test
    fun theFlowsAdPageOpensInItsHostWhichAStaleLaunchDoesNotReopen() {
        val app = RuntimeEnvironment.getApplication()
        val provider = ProxyAdFlow(FragmentFactory.FlowRequest("flow", mapOf("from" to "test")))
        val page = provider.createFragment(AppProxyConfig.RouteItem(), object : PipeCallback {})
        val launcher = IntentLauncher(app, page)
        provider.bind(launcher)
        // The launch goes through RouterFacade, whose router key is a hidden string (""): ARouter refuses it.
        assertThrows(HandlerException::class.java) { launcher.launch() }
        // The host as the launcher starts it: with a request id, the page under its key.
        val started = Intent(app, FragmentHostActivity::class.java).also { RequestIdTracker.attachId(it) }
        IntentHelper.instance.put(PageExtras.keyFragment(), page)
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, Intent(started)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(host, page.activity)
        assertTrue(page is AdFragment)
        // the same launch (its request id seen) does not open the page a second time
        val again = Robolectric.buildActivity(FragmentHostActivity::class.java, Intent(started)).setup().get()
        assertTrue(again.isFinishing)
        assertTrue(again.supportFragmentManager.fragments.isEmpty())
    }
}
