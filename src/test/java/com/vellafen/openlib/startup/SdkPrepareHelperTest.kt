package com.vellafen.openlib.startup

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.work.impl.WorkManagerImpl
import app.launcher.MainActivity
import com.tz.gg.appproxy.config.OnlineConfig
import com.vellafen.api.ad.cache.AdCacheManager
import com.vellafen.api.media.Resource
import com.vellafen.openlib.data.prefs.AppPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The start-up wait for the ad list and the online config (J5), which the launcher goes through before it builds its bar. */
@RunWith(RobolectricTestRunner::class)
class SdkPrepareHelperTest {

    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun noAdListYet() {
        AdCacheManager.instance.getItemListLiveData().value = null
    }

    @Test
    fun theLauncherWaitsTenSecondsOnTheFirstStartThenGoesOn() {
        AppPrefs.getInstance().setLastPrepareTime(0L)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        looper.idleFor(Duration.ofSeconds(9))
        assertEquals(0L, AppPrefs.getInstance().getLastPrepareTime())
        looper.idleFor(Duration.ofSeconds(1))
        assertTrue(AppPrefs.getInstance().getLastPrepareTime() > 0L)
    }

    @Test
    fun laterStartsWaitThreeSecondsNoneWithoutANetworkAndNoneOnceBothAreIn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var result: Boolean? = null
        AppPrefs.getInstance().setLastPrepareTime(1_000L)
        SdkPrepareHelper.instance.prepare(activity) { result = it }
        looper.idleFor(Duration.ofMillis(2_500))
        assertNull(result)
        looper.idleFor(Duration.ofMillis(500))
        assertEquals(true, result)

        result = null
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        SdkPrepareHelper.instance.prepare(activity) { result = it }
        looper.idle()
        assertEquals(true, result)

        // the ad list and the online config's update time are in: the wait ends at once
        result = null
        AdCacheManager.instance.getItemListLiveData().value = Resource.success(null)
        (OnlineConfig.lastUpdateTime as MutableLiveData<Long>).value = 1L
        SdkPrepareHelper.instance.prepare(activity) { result = it }
        assertEquals(true, result)
    }

    @After
    fun forgetWorkManager() = WorkManagerImpl.setDelegate(null)
}
