package app.startup.init

import android.app.Application
import android.content.Context
import app.cache.AppProxyCache
import app.security.decrypt.ByteDecoder
import com.dn.vi.app.base.app.callback.IAppCallback
import com.vellafen.api.log.dispatch.LogDispatcher
import com.vellafen.api.ui.fragment.FragmentRouter
import com.vellafen.apiimpl.news.NewsApiImpl
import com.vellafen.openapi.nn.config.AdConfigObserver
import com.vellafen.platformlib.log.LevelLogger
import com.vellafen.platformlib.kinetic.KineticPlatform
import com.vellafen.platformlib.PlatformSdk
import com.tz.gg.appproxy.appinfo.AppInfoProvider

class AppStartupCallback : IAppCallback {

    companion object {
        init {
            ByteDecoder.decode(byteArrayOf(), 120)
        }
    }

    override fun attach(application: Application, context: Context) {
        AppInfoProvider.getProvider().setProvider(KineticPlatform())
        PlatformSdk.instance.attach(application, context)
    }

    override fun onCreate(application: Application) {
        PlatformSdk.instance.initialize(application)
        //注册 platformlib 的 logger
        LogDispatcher.instance.setValue(LevelLogger())
        // the news module hands out the news page
        FragmentRouter.getInstance().setValue(NewsApiImpl())
        // the app's fragment factory hands out the gated tabs' pages (the feed pager)
        AppProxyCache.register(application)
        // the news settings of the online config, which the news page waits for
        AdConfigObserver.instance.start()
    }

    override fun onForeground(application: Application) {

    }

    override fun onTrimMemory(application: Application, level: Int) {
    }


    override fun onLowMemory(application: Application) {
    }


    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }
}
