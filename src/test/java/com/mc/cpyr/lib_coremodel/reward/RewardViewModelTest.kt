package com.mc.cpyr.lib_coremodel.reward

import androidx.work.impl.WorkManagerImpl
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.mc.cpyr.lib_common.base.ErrorState
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J75: 50 card draws a day, each fourth one an award of a weighted type; the count left is kept. */
@RunWith(RobolectricTestRunner::class)
class RewardViewModelTest {

    @Before
    fun inline() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun reset() {
        RxJavaPlugins.reset()
        WorkManagerImpl.setDelegate(null) // the next start of the app initialises it anew
    }

    private fun fresh() = RewardViewModel().also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun fiftyDrawsThenRefused() {
        val vm = fresh()
        val card = View(RuntimeEnvironment.getApplication())
        repeat(3) { vm.onCardClick(card) }
        assertNull(vm.awardType.value)
        vm.onCardClick(card)
        assertNotNull(vm.awardType.value)
        repeat(46) { vm.onCardClick(card) }
        assertNull(vm.state.value)
        vm.onCardClick(card)
        assertTrue(vm.state.value is ErrorState)
        shadowOf(Looper.getMainLooper()).idle()

        val next = fresh()
        next.onCardClick(card)
        assertTrue(next.state.value is ErrorState)
        assertEquals(26, next.codeList.value!!.size)
    }

    @Test
    fun aCardTappedBeforeTheConfigArrivesIsDrawn() {
        val vm = RewardViewModel() // the stored config is still on its way to the main thread
        vm.onCardClick(View(RuntimeEnvironment.getApplication()))
        assertEquals(true, vm.clickEvent.value)
    }
}
