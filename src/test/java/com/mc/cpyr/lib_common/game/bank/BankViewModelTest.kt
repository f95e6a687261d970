package com.mc.cpyr.lib_common.game.bank

import androidx.work.impl.WorkManagerImpl
import com.tz.gg.appproxy.WeightedRandomPool
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.random.Random

/** J73: the cash bank starts at 8.88 and stops at 100; its step table and the weighted pools the games draw from. */
@RunWith(RobolectricTestRunner::class)
class BankViewModelTest {

    @After
    fun forgetWorkManager() = WorkManagerImpl.setDelegate(null) // the next start of the app initialises it anew

    @Test
    fun startsAt888AndStopsAtTheCap() {
        val bank = BankViewModel.instance
        assertEquals("8.880", bank.progressText)
        assertFalse(bank.canAdvance)
        bank.addProgress(50f)
        assertEquals(58.88f, bank.progress, 0.001f)
        assertEquals(2, bank.currentIndex)
        bank.addProgress(100f)
        assertEquals(100f, bank.progress, 0f)
        assertTrue(bank.canAdvance)
    }

    @Test
    fun stepsShrinkAsTheBankFills() {
        val low = BankConfig.Builder().setInitialValue(10f).build()
        val high = BankConfig.Builder().setInitialValue(85f).build()
        assertTrue(low.stepSize(false) in 4f..6f)
        assertTrue(high.stepSize(false) in 0.1f..0.25f)
        assertTrue(high.stepSize(true) in 0.01f..0.02f)
    }

    @Test
    fun weightedPickFollowsTheWeights() {
        val pool = WeightedRandomPool<String>().apply {
            add(WeightedRandomPool.WeightedItem("a"), 60)
            add(WeightedRandomPool.WeightedItem("never"), 0)
            add(WeightedRandomPool.WeightedItem("b"), 40)
        }
        val random = Random(7)
        val picks = List(10_000) { pool.pickItem(random).value }.groupingBy { it }.eachCount()
        assertEquals(null, picks["never"])
        assertEquals(6_000.0, picks.getValue("a").toDouble(), 300.0)
    }
}
