package com.dn.vi.app.base.appcontext

import android.app.Application
import android.content.Context
import android.os.Build
import com.dn.vi.app.base.application.BaseDelegate
import com.dn.vi.app.base.context.AppContextHolder
import java.io.File

/**
 * The app's start in steps: [attachContext] at attachBaseContext; at onCreate [onCreateApp], which finds the
 * process and calls [onProcessStart]: [setupApp], [registerPipe], then [initApp]. [shutdown] at onTerminate.
 */
abstract class BaseAppDelegate(application: Application) : BaseDelegate(application) {

    lateinit var appContext: Context
        private set

    override fun attachBaseContext(base: Context) {
        attachContext(base)
    }

    open fun attachContext(base: Context) {
        appContext = base
        AppContextHolder.setContext(getApplication())
    }

    override fun onCreate() {
        onCreateApp()
    }

    open fun onCreateApp() {
        val processName = currentProcessName()
        onProcessStart(processName, processName == getApplication().packageName)
    }

    open fun onProcessStart(processName: String, isMainProcess: Boolean) {
        setupApp()
        registerPipe()
        initApp(processName, !isMainProcess)
    }

    open fun setupApp() {}

    open fun registerPipe() {}

    open fun initApp(processName: String, isSubProcess: Boolean) {}

    override fun onTerminate() {
        shutdown()
    }

    open fun shutdown() {}

    private fun currentProcessName(): String {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName()?.let { return it }
        }
        val cmdline = File("/proc/self/cmdline")
        if (cmdline.exists()) {
            val name = cmdline.readText().trim { it <= ' ' }
            if (name.isNotEmpty()) {
                return name
            }
        }
        return getApplication().packageName
    }
}
