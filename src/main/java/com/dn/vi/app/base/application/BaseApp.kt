package com.dn.vi.app.base.application

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.app.callback.IAppCallback

/**
 * Application base: runs the [BaseDelegate] of [createDelegate] and the [IAppCallback]s that the manifest lists
 * as `<meta-data android:name="<class>" android:value="IAppCallback"/>`, highest [IAppCallback.getPriority] first.
 */
abstract class BaseApp : Application() {

    private lateinit var delegate: BaseDelegate

    private var callbacks: List<IAppCallback> = emptyList()

    abstract fun createDelegate(): BaseDelegate

    /** The app's delegate (the pipe provider whose router the prompt page launches through). */
    fun current(): BaseDelegate = delegate

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        delegate = createDelegate()
        delegate.attachBaseContext(base)
        callbacks = loadCallbacks()
        callbacks.forEach { it.attach(this, base) }
    }

    override fun onCreate() {
        super.onCreate()
        initRouter()
        delegate.onCreate()
        callbacks.forEach { it.onCreate(this) }
        registerActivityLifecycleCallbacks(ForegroundWatcher())
    }

    override fun onTerminate() {
        super.onTerminate()
        callbacks.forEach { it.onTerminate(this) }
        delegate.onTerminate()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        callbacks.forEach { it.onLowMemory(this) }
        delegate.onLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        callbacks.forEach { it.onTrimMemory(this, level) }
        delegate.onTrimMemory(level)
    }

    /**
     * ARouter with the route tables that arouter-compiler generates. ARouter looks for them in the APK's dex; they are
     * registered by name first, as its auto-register plugin does, so that a host without dex (the JVM) finds them too.
     */
    private fun initRouter() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        for (table in ROUTE_TABLES) {
            val name = "com.alibaba.android.arouter.routes.ARouter\$\$$table"
            // a build without routes has no tables of its own
            if (runCatching { Class.forName(name) }.isSuccess) {
                register.invoke(null, name)
            }
        }
        ARouter.init(this)
    }

    private fun loadCallbacks(): List<IAppCallback> {
        val metaData = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
            ?: return emptyList()
        val list = ArrayList<IAppCallback>()
        for (key in metaData.keySet()) {
            if (metaData.get(key) != CALLBACK_VALUE) {
                continue
            }
            try {
                list.add(Class.forName(key).getDeclaredConstructor().newInstance() as IAppCallback)
            } catch (e: ReflectiveOperationException) {
                Log.w(TAG, "skip app callback $key", e)
            } catch (e: LinkageError) {
                Log.w(TAG, "skip app callback $key", e)
            }
        }
        return list.sortedByDescending { it.getPriority() }
    }

    /** Calls [IAppCallback.onForeground] when the first activity starts. */
    private inner class ForegroundWatcher : ActivityLifecycleCallbacks {
        private var started = false

        override fun onActivityStarted(activity: Activity) {
            if (!started) {
                started = true
                callbacks.forEach { it.onForeground(this@BaseApp) }
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {
        private const val TAG = "BaseApp"
        private const val CALLBACK_VALUE = "IAppCallback"
        // ARouter's own tables and the app's (arouter-compiler's AROUTER_MODULE_NAME in pom.xml)
        private val ROUTE_TABLES = arrayOf("Root\$\$arouterapi", "Providers\$\$arouterapi", "Root\$\$app", "Providers\$\$app")
    }
}
