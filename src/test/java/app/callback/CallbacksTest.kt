package app.callback

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.callback2.AppCallbackImpl
import com.tz.gg.kits.deeplink.DeepLinkRouter
import com.vellafen.api.ad.cache.AdCacheManager
import com.vellafen.openlib.ActivityCallbackDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// App's start runs these callbacks already (the manifest lists them): check them on a plain Application
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallbacksTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun appInitCallbackInstallsTheCrashHandlerTheLifecycleDispatcherAndTheAdFilter() {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        try {
            AppInitCallback().onCreate(app)

            assertNotSame(previous, Thread.getDefaultUncaughtExceptionHandler())
            assertTrue(AdCacheManager.instance.filters.any { it is AdShowFilter })

            // the dispatcher hears the app's activities and passes them on
            val created = mutableListOf<Activity>()
            ActivityCallbackDispatcher.getInstance().registerCallback(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { created += activity }
                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {}
            })
            val activity = Robolectric.buildActivity(Activity::class.java).create().get()
            assertEquals(listOf(activity), created)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }

    @Test
    fun appCallbackImplRegistersTheDeepLinkRoutes() {
        AppCallbackImpl().onCreate(app)

        val routes = DeepLinkRouter::class.java.getDeclaredField("routes")
            .apply { isAccessible = true }.get(DeepLinkRouter.getInstance()) as Map<*, *>
        // the four hidden path/route pairs all read as "" here
        assertEquals(mapOf("" to ""), routes)
    }
}
