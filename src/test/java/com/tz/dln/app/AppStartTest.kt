package com.tz.dln.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.callback.AdShowFilter
import com.mc.cpyr.appinclude.tabs.TabManager
import com.tz.dln.app.registry.tabs.AnswerTab
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.kits.deeplink.DeepLinkRouter
import com.vellafen.api.ad.cache.AdCacheManager
import com.vellafen.api.ad.cache.ConfigHolder
import com.tz.gg.appproxy.appinfo.AppInfoProvider
import com.vellafen.api.log.dispatch.LogDispatcher
import com.vellafen.apiimpl.ad.AdActivityTracker
import com.vellafen.openlib.ActivityCallbackDispatcher
import com.vellafen.platformlib.kinetic.KineticPlatform
import com.vellafen.platformlib.log.LevelLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Starts the app as Android does (the manifest's Application, then its launcher activity) and prints the first screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appStartsFromTheManifestRunsItsCallbacksAndShowsTheLauncher() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        // the delegate's initApp started the app proxy
        assertTrue(AppProxy.isInitialized)

        // what the start-up callbacks listed in the manifest leave behind
        // the app's delegate registered the launcher's tabs by type
        assertTrue(TabManager.getInstance().getTabByType(1200) is AnswerTab)
        // AppStartupCallback: the platform's app info, which the proxy started with and which set the ad config's proxy,
        // and the platform's logger
        assertTrue(AppInfoProvider.getProvider().getProvider() is KineticPlatform)
        assertTrue(AppProxy.appInfo is KineticPlatform)
        assertNotNull(ConfigHolder.instance.appProxy)
        assertTrue(LogDispatcher.instance.getValue() is LevelLogger)
        // AppInitCallback: the crash handler and the ad filter
        assertTrue(Thread.getDefaultUncaughtExceptionHandler()!!.javaClass.name.startsWith("com.vellafen.openlib.crash.CrashHandler"))
        assertTrue(AdCacheManager.instance.filters.any { it is AdShowFilter })
        // AdStartupCallback: the connectivity filter on ad loading
        assertEquals(1, ConfigHolder.instance.loadFilters.size)
        // AppCallbackImpl: the deep-link routes (their hidden paths read as "")
        var route: String? = null
        DeepLinkRouter.getInstance().resolve("") { route = it }
        assertNotNull(route)

        // AppInitCallback: the lifecycle dispatcher hears the app's activities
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

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(screen, launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().get()
        assertEquals("app.launcher.MainActivity", activity.javaClass.name)
        assertEquals(listOf(activity), created)
        assertTrue(activity.window.decorView.isShown)
        // the ad layer's tracker, registered by the platform SDK's start, saw the main screen resumed
        assertTrue(AdActivityTracker.instance.isResumed())

        println("First screen: ${activity.javaClass.name}")
        print(activity.findViewById<View>(android.R.id.content), "  ")
    }

    private fun print(view: View, indent: String) {
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
