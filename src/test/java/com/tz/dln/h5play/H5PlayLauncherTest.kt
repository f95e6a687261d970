package com.tz.dln.h5play

import android.content.Intent
import k.f.w.H5PlayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class H5PlayLauncherTest {

    @Test
    fun startPlayOpensTheH5PageInANewTaskFromTheApplication() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(H5PlayLauncher().startPlay(app))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(H5PlayActivity::class.java.name, started.component!!.className)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
