package com.dn.vi.app.base.application

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.utils.o0OO00oO
import org.robolectric.RuntimeEnvironment
import com.dn.vi.app.base.appcontext.BaseAppDelegate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Throwaway check of the start's order while com.tz.dln.app.App is not in the build yet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAppStartTest.StartApp::class)
class BaseAppStartTest {

    class StartApp : BaseApp() {
        val steps = ArrayList<String>()

        override fun createDelegate(): BaseDelegate = object : BaseAppDelegate(this) {
            override fun attachContext(base: Context) {
                super.attachContext(base)
                steps.add("attachContext")
            }

            override fun onProcessStart(processName: String, isMainProcess: Boolean) {
                steps.add("onProcessStart:$isMainProcess")
                super.onProcessStart(processName, isMainProcess)
            }

            override fun setupApp() { steps.add("setupApp") }
            override fun registerPipe() { steps.add("registerPipe") }
            override fun initApp(processName: String, isSubProcess: Boolean) {
                steps.add("initApp:$isSubProcess")
                // as DefaultAppDelegate.initApp does: no manifest merger, so no auto-init
                WorkManager.initialize(this@StartApp, Configuration.Builder().setTaskExecutor(o0OO00oO()).build())
            }
        }
    }

    @Test
    fun startRunsTheDelegateInOrderAndSkipsCallbacksNotInTheBuild() {
        val app = RuntimeEnvironment.getApplication() as StartApp
        assertEquals(
            listOf("attachContext", "onProcessStart:true", "setupApp", "registerPipe", "initApp:false"),
            app.steps
        )
        WorkManager.getInstance(app)
    }
}
