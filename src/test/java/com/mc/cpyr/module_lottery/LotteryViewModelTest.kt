package com.mc.cpyr.module_lottery

import androidx.work.impl.WorkManagerImpl
import android.os.Looper
import com.dn.vi.app.repo.kv.KeyValueStore
import com.mc.cpyr.lib_common.base.ErrorState
import com.mc.cpyr.module_lottery.mvvm.viewmodel.LotteryViewModel
import app.lottery.main.LotteryMainActivity
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J74: 30 draws a day, a prize range from the weighted pool, milestones at 5/10/15 draws, kept until the day changes. */
@RunWith(RobolectricTestRunner::class)
class LotteryViewModelTest {

    @After
    fun forgetWorkManager() = WorkManagerImpl.setDelegate(null) // the next start of the app initialises it anew

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun fresh() = LotteryViewModel().apply { fetchSavedLottery(); idle() }

    @Test
    fun thirtyDrawsThenRefusedWithMilestones() {
        val vm = fresh()
        repeat(5) { vm.drawLottery() }
        assertEquals(listOf(true, false, false), vm.tiers.value!!.map { it.selected })
        val prize = vm.events.value!!.value
        assertTrue(prize.first in listOf(20, 60, 150))
        idle()
        assertEquals(25, fresh().remaining.value)

        repeat(25) { vm.drawLottery() }
        assertEquals(listOf(true, true, true), vm.tiers.value!!.map { it.selected })
        vm.drawLottery()
        assertEquals(0, vm.remaining.value)
        assertTrue(vm.state.value is ErrorState)
    }

    @Test
    fun theRouteOpensThePageWhoseFragmentRouteIsHidden() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/lottery/main").navigation(app)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LotteryMainActivity::class.java.name, started.component!!.className)
        // the fragment's route is a hidden string, read as "": ARouter refuses it
        assertThrows(HandlerException::class.java) { Robolectric.buildActivity(LotteryMainActivity::class.java, started).setup() }
    }

    @Test
    fun aNewDayGivesThirtyAgain() {
        val yesterday = System.currentTimeMillis() - 86_400_000L
        KeyValueStore.store().save("", """{"limit":30,"count":0,"timestamp":$yesterday,"records":[]}""").blockingGet()
        assertEquals(30, fresh().remaining.value)
    }
}
