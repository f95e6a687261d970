package app.popup.core.model

import android.app.Application
import android.os.Environment
import android.os.Looper
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.network.client.ResponseParser
import app.popup.config.DailyPopupTask
import app.popup.config.ExpiredPopupCache
import app.popup.config.PopupConfig
import app.popup.flow.PopupParams
import com.dn.vi.app.base.context.AppContextHolder
import com.pandroidkno.uictsfactor.pph.R
import com.tz.gg.popup.ui.PopupViewModel
import com.vellafen.api.media.LayoutRenderer
import com.tencent.mmkv.MMKV
import com.tz.gg.feed.pager.NfsConstants
import java.io.File
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The popups that the app's manager registers. The manager itself can't be built here (J52): building it reads each
 * popup's info, and the splash popup's text colour is a hidden string, so Color.parseColor("") stops it. The popups are
 * built as the manager builds them (their own constructors), with the app's context and key-value store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PopupManagerTest {

    @Before
    fun setUp() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication())
        MMKV.initialize(RuntimeEnvironment.getApplication())
    }

    /** J52: the manager registers the popups by their index; the splash popup's hidden text colour ends the build. */
    @Test
    fun theManagerStopsOnTheSplashPopupsHiddenTextColour() {
        val error = runCatching { PopupManager.getInstance() }.exceptionOrNull()
        assertTrue(error is StringIndexOutOfBoundsException)
        assertTrue(error!!.stackTrace.any { it.className == "app.popup.config.SplashPopupConfig" && it.methodName == "buildPopupInfo" })
    }

    /** J56: the speed-up scene's first step kills the background apps and shows the count. */
    @Test
    fun theSpeedUpStepShowsTheCountOfItsKill() {
        val speedUp = PopupConfig()
        assertTrue(runBlocking { speedUp.popupGroup.items!![0].action() })
        // the activity service's name is hidden (""), so the kill ends in its catch, which counts 3
        assertEquals("3", speedUp.popupInfo.message.toString())
    }

    /** J61: the expired-package cleanup may show once three package files older than three days are found, and deletes them. */
    @Test
    fun theExpiredCleanupKeepsThePackageFilesOlderThanThreeDaysAndItsSceneDeletesThem() {

        val folder = File(Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }
        val fourDaysAgo = System.currentTimeMillis() - 4 * 24 * 3600_000L
        val old = (1..3).map { File(folder, "old$it.apk").apply { writeBytes(ByteArray(1000)); setLastModified(fourDaysAgo) } }
        val fresh = File(folder, "new.apk").apply { writeBytes(ByteArray(1000)) }
        val expired = ExpiredPopupCache()
        assertFalse(expired.canShow())
        // its check keeps the package files older than three days; the colour of its text is hidden (""), so it ends there
        assertTrue(runCatching { runBlocking { expired.showIfValid() } }.isFailure)
        assertEquals(old.map { it.path }.toSet(), expired.getCachedItems()!!.map { it.path }.toSet())
        assertTrue(expired.canShow())

        // the scene's second step deletes them (then stops on the hidden colour of the freed-size text)
        assertTrue(runCatching { runBlocking { expired.popupGroup.items!![1].action() } }.isFailure)
        assertTrue(old.none { it.exists() })
        assertTrue(fresh.exists())
        assertFalse(expired.canShow())
    }

    /** J54: the daily alert asks nothing before 19:00; after, it asks the local server for the IP location. */
    @Test
    fun theDailyAlertAsksTheServerOnlyInTheEveningAndStopsOnTheAnswersHiddenFieldNames() {
        val daily = DailyPopupTask()
        val zone = TimeZone.getDefault()
        try {
            useLocalHour(10)
            assertFalse(runBlocking { daily.showIfValid() })
            assertTrue(ShadowLog.getLogs().none { it.msg.contains("\"rectangle\"") })

            useLocalHour(20)
            assertFalse(runBlocking { daily.showIfValid() })
            // the server's IP answer came back (the parser logs it); its field names are hidden strings, so no place is read
            assertTrue(ShadowLog.getLogs().any { it.msg.contains("\"rectangle\"") })
            assertFalse(daily.canShow())
            assertEquals(NfsConstants.PRIORITY_NORMAL, daily.priority)
            // an answer that is JSON but no object gives no place either
            assertEquals(0, ResponseParser.parse("[]").status)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /** J62 with J54: the daily alert's body (the fingerprint popup) hands its confirm back; the alert then waits for tomorrow. */
    @Test
    fun theDailyAlertsBodyHandsItsConfirmBackAndTheAlertAsksNothingMoreToday() {
        val zone = TimeZone.getDefault()
        try {
            useLocalHour(20)
            val daily = DailyPopupTask()
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            ViewModelProvider(activity)[PopupViewModel::class.java].apply {
                params = PopupParams(24, false)
                popupBase = daily
            }
            val results = mutableListOf<Pair<Fragment, Boolean>>()
            val body = daily.createFragment(LayoutRenderer { fragment, value -> results += fragment to value })
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, body).commitNow()
            shadowOf(Looper.getMainLooper()).idle()

            body.requireView().findViewById<Button>(R.id.confirmButton).performClick()
            assertEquals(listOf(body to false), results)
            // shown today: the evening check asks the server nothing more
            ShadowLog.reset()
            assertFalse(runBlocking { daily.showIfValid() })
            assertTrue(ShadowLog.getLogs().none { it.msg.contains("\"rectangle\"") })
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    private fun useLocalHour(hour: Int) {
        var offset = hour - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        if (offset > 12) offset -= 24
        if (offset < -12) offset += 24
        TimeZone.setDefault(SimpleTimeZone(offset * 3600_000, "local"))
    }
}
