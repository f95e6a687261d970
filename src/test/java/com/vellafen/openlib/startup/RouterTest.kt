package com.vellafen.openlib.startup

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.work.impl.WorkManagerImpl
import app.page.PageContainerActivity
import app.wechat.receiver.WechatRegisterReceiver
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.helper.IntentHelper
import com.tz.dln.app.App
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Routes after the app's start (the manifest's App), and the receivers that the manifest registers.
 * The WeChat SDK's classes carry no stack map frames, which the JVM wants: Robolectric instruments them. That also
 * gives these starts of the app their own sandbox, apart from AppStartTest's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.tencent.mm.opensdk"])
class RouterTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aClearRouteOpensTheContainerPageWhichShowsTheHandedOverFragment() {
        val fragment = Fragment()
        IntentHelper.instance.put("Contain:Fragment", fragment)
        ARouter.getInstance().build("/base/page/container").navigation(app)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(PageContainerActivity::class.java.name, started.component!!.className)
        val page = Robolectric.buildActivity(PageContainerActivity::class.java, started).setup().get()
        assertSame(fragment, page.supportFragmentManager.findFragmentById(android.R.id.content))
        assertTrue(fragment.isAdded)
    }

    @Test
    fun aClearRouteIsLookedUpInTheRouteTableAfterTheStart() {
        assertTrue(app is App)
        var lost: String? = null
        ARouter.getInstance().build("/platform/analysegdt/gdt").navigation(app, object : NavCallback() {
            override fun onArrival(postcard: Postcard) {}
            override fun onLost(postcard: Postcard) { lost = postcard.path }
        })
        // the table holds the routes of the classes in the build, the GDT initializer's among them
        assertEquals(null, lost)
    }

    @Test
    fun navigateGoesThroughTheHiddenContainerRouteAndFailsOnItsErrorPath() {
        // its path is a hidden string, which reads as "": ARouter (initialised, else InitException) refuses it
        val err = assertThrows(HandlerException::class.java) { Router.navigate(app, "/weather/city/fragment") }
        assertEquals("ARouter::Parameter is invalid!", err.message)
    }

    @Test
    fun theWechatReceiverIsRegisteredAndRuns() {
        val intent = Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
        assertTrue(shadowOf(app).getReceiversForIntent(intent).any { it is WechatRegisterReceiver })
        app.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    // WorkManager keeps its instance in the sandbox: the next start of the app initialises it anew
    @After
    fun forgetWorkManager() = WorkManagerImpl.setDelegate(null)
}
