package com.tz.gg.appproxy.props

import android.app.Application
import com.dn.vi.app.base.context.AppContextHolder
import com.tz.gg.kits.delegate.DefaultAppDelegate
import com.vellafen.api.filecache.PrefsStore
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** The install-day gate: closed on a later day than the install time the app's delegate stored. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FrequencyGateTest {

    @Test
    fun theInstallDayGateIsClosedTwoDaysAfterInstall() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication())
        PrefsStore.putValue(DefaultAppDelegate.KEY_INSTALL_TIME, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2))
        assertFalse(FrequencyGate.shouldShowToday())
    }
}
