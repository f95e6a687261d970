package com.mc.cpyr.mrhtq.ui.redpack.main

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import app.launcher.MainActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog
import com.pandroidkno.uictsfactor.pph.R
import com.tz.gg.appproxy.StatsDispatcher
import com.tz.gg.pipe.ProxyConfig
import org.junit.After
import org.junit.Before
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J69: the routed red-packet page over the main screen: its cash tasks, and its button that opens the award (J70). */
@RunWith(RobolectricTestRunner::class)
class RedPackPageTest {

    // The card's animations are hidden asset names (""), which Lottie refuses; their loads are held here so that
    // the page's own parts run, and one test lets them go.
    private val heldLoads = mutableListOf<Runnable>()
    private val lottieExecutor = LottieTask.EXECUTOR

    @Before
    fun holdLottieLoads() {
        LottieCompositionFactory.clearCache(RuntimeEnvironment.getApplication())
        LottieTask.EXECUTOR = Executor { heldLoads += it }
    }

    @After
    fun forget() {
        LottieTask.EXECUTOR = lottieExecutor
        WorkManagerImpl.setDelegate(null)
    }

    private fun idle() = runCatching { shadowOf(Looper.getMainLooper()).idle() }

    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    private fun open(): RedPackFragment {
        val page = ARouter.getInstance().build("/weather/redPack/fragment").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idle()
        return page as RedPackFragment
    }

    @Test
    fun aTaskAdvancesOnEachClickUntilItsMaximumThenStaysDone() {
        val page = open()
        val tasks = page.binding.taskView.findViewById<RecyclerView>(R.id.recycler_view)
        tasks.measure(0, 0)
        tasks.layout(0, 0, 1080, 1920)
        assertEquals(3, tasks.adapter!!.itemCount)
        val progress = { tasks.getChildAt(1).findViewById<TextView>(R.id.progress_text).text.toString() }
        assertEquals("0/3", progress())
        repeat(4) { tasks.getChildAt(1).performClick(); idle() }
        // the second task counts to 3 of 3, then is done: a fourth click changes nothing
        assertEquals("3/3", progress())
        assertFalse(tasks.getChildAt(1).isEnabled)
        assertTrue(tasks.getChildAt(0).isEnabled)
    }

    @Test
    fun theOpenButtonSendsItsStatAndShowsTheRedPacketAward() {
        val sent = mutableListOf<String>()
        StatsDispatcher.addListener(object : ProxyConfig {
            override fun onEvent(eid: String, args: Map<String, String>) {}
            override fun onPlainEvent(eid: String) { sent += eid }
        })
        val page = open()
        page.binding.dialogButton.performClick()
        idle()
        assertTrue("redpack_button_click" in sent)
        assertTrue(activity.supportFragmentManager.fragments.any { it is RedPacketDialog && it.isAdded })

        heldLoads.forEach { it.run() }
        assertEquals("Unable to parse composition", idle().exceptionOrNull()?.message)
    }
}
