/*
 * Application callback whose onCreate installs the crash handler, sends activity lifecycle events
 * to one shared dispatcher, adds two callbacks to that dispatcher, and adds AdShowFilter to the ad
 * cache; the other hooks have empty bodies.
 */
package app.callback

import android.app.Application
import android.content.Context
import com.dn.vi.app.base.app.callback.IAppCallback
import com.vellafen.api.ad.cache.AdCacheManager
import com.vellafen.openlib.ActivityCallbackDispatcher
import com.vellafen.openlib.crash.CrashHandler
import com.vellafen.openlib.lifecycle.callback.OpenLifeCallback
import app.kots.KotsLifeCallback
import app.security.decrypt.StringDecryptor

class AppInitCallback : IAppCallback {

    override fun getPriority(): Int = 0

    override fun attachBaseContext(application: Application, context: Context) {

    }

    override fun onCreate(application: Application) {
        CrashHandler.init()
        // The dispatcher is registered with the application before the callbacks are added to it.
        application.registerActivityLifecycleCallbacks(ActivityCallbackDispatcher.getInstance())
        ActivityCallbackDispatcher.getInstance().registerCallback(OpenLifeCallback.getInstance())
        ActivityCallbackDispatcher.getInstance().registerCallback(KotsLifeCallback.getInstance())
        // The filter keeps the application because AppGate.isProxyAllowed needs it on every check.
        AdCacheManager.instance.addFilter(AdShowFilter(application))
    }

    override fun onTerminate(application: Application) {

    }

    override fun onLowMemory(application: Application) {

    }

    override fun onTrimMemory(application: Application, reason: Int) {
    }

    companion object {
        /**
         * Runs once, when the class is first initialized, before any instance method can run.
         */
        init {
            //解密字符串
            StringDecryptor.decrypt(byteArrayOf(), 38)
        }
    }
}
