package com.tz.gg.kits.delegate

import androidx.work.impl.WorkManagerImpl
import app.launcher.MainActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The activity tracker that the app's start registers (J3): finishing all closes the screens it saw created. */
@RunWith(RobolectricTestRunner::class)
class ActivityTrackerTest {

    @Test
    fun finishingAllClosesTheLauncherThatTheStartTracks() {
        val launcher = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertFalse(launcher.isFinishing)
        ActivityTracker.instance.finishActivities()
        assertTrue(launcher.isFinishing)
    }

    @After
    fun forgetWorkManager() = WorkManagerImpl.setDelegate(null)
}
