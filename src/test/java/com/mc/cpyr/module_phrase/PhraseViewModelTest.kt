package com.mc.cpyr.module_phrase

import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dn.vi.app.base.context.AppContextHolder
import com.mc.cpyr.module_phrase.ui.PhraseViewModel
import com.mc.cpyr.module_phrase.ui.PhraseViewModelFactory
import com.dn.cxs.evnonex.weather.work.forgetWorkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.IOException

/** J76: a level comes from the shipped idioms; every answer passes the key check, which stays in force and refuses it. */
@RunWith(RobolectricTestRunner::class)
class PhraseViewModelTest {

    @After
    fun forget() = forgetWorkManager()

    private fun <T> await(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing came")
    }

    @Test
    fun aLevelCrossesTwoIdiomsAndTheAnswerIsRefusedByTheKeyCheck() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication())
        val vm = PhraseViewModelFactory().create(PhraseViewModel::class.java)
        val level = await { vm.phraseList.value }
        val idioms = RuntimeEnvironment.getApplication().assets.open("phrases.txt").bufferedReader().readLines()

        // the theme idiom runs down the blank's column, the crossing one along its row; the blank is their shared character
        val (x, y) = level.coordinateX to level.coordinateY
        assertTrue(level.themePhrase.category in idioms && level.itemPhrase.category in idioms)
        assertTrue(level.themePhrase.category != level.itemPhrase.category)
        assertEquals(level.themePhrase.category[y].toString(), level.word)
        assertEquals(level.itemPhrase.category[x].toString(), level.word)
        level.gridItems.forEachIndexed { i, cell ->
            val expected = when {
                i % 4 == x -> level.themePhrase.category[i / 4].toString()
                i / 4 == y -> level.itemPhrase.category[i % 4].toString()
                else -> null
            }
            assertEquals(expected, cell.value)
            assertEquals(i == y * 4 + x, cell.starred)
        }
        // four choices: the blank's character once, three others from the same place of other idioms
        assertEquals(4, level.answerItems.size)
        assertEquals(listOf(level.word), level.answerItems.map { it.value }.filter { it == level.word })
        assertTrue(level.answerItems.all { c -> idioms.any { it[x].toString() == c.value } })

        val progress = await { vm.currentItem.value }.listener
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        vm.submitAnswer(activity, vm.findCurrentItem()!!)
        await { ShadowToast.getLatestToast() }
        // refused: the right answer is not counted and no award dialog opens
        assertEquals(0, progress.answered)
        assertEquals(0, progress.correct)
        assertNull(activity.supportFragmentManager.fragments.firstOrNull())
    }

    @Test
    fun aRestartOnARecreatedScreenStillGetsItsAwardDialogsResult() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication())
        val vm = PhraseViewModelFactory().create(PhraseViewModel::class.java)
        await { vm.currentItem.value }
        val first = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        vm.restart(first.get())
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
        first.pause().stop().destroy()
        val again = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        vm.restart(again)
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
        vm.status.value = null
        (again.supportFragmentManager.fragments.single() as DialogFragment).dismiss()
        // the dialog's end reaches the view model: an award of coins, after a restart
        assertEquals(2, await { vm.status.value })
    }

    @Test
    fun aFailingStepReachesTheCallersErrorHandler() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication())
        val vm = PhraseViewModelFactory().create(PhraseViewModel::class.java)
        var handled: Exception? = null
        vm.launch(onError = { handled = it }) { throw IOException("no level") }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("no level", handled?.message)
    }
}
