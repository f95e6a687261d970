package androidx.work.impl.utils

import android.os.Build
import com.dn.vi.app.cm.logger.AppLogger
import device.power.DeviceSettings
import com.tz.gg.appproxy.AppProxy
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class o0OO00oO : Executor {
    private val oo00oOOo = AppLogger.getLogger("WorkTaskExecutor")

    //线程数在2到4之间
    private val o00O000 by lazy {
        val count = Runtime.getRuntime().availableProcessors()
        val size = 2.coerceAtLeast((count - 1).coerceAtMost(4))
        Executors.newFixedThreadPool(size)
    }

    //渠道不为空时返回true
    private fun O00Oo0O(): Boolean {
        return !AppProxy.instance.channel.equals("", true);
    }

    //是否执行forceStopRunnable
    private fun oO00oOo0(): Boolean {
        if (O00Oo0O()) {
            return true
        }
        //增加一个白名单，满足条件的情况下不执行forceStopRunnable
        val brand = Build.BRAND.lowercase(Locale.US)
        when (brand) {
            "android", "google" -> {
                //原生系统不执行forceStopRunnable
                oo00oOOo.info("android brand,ignore forceStopRunnable")
                return false
            }

            else -> {
                //已连接VPN时不执行forceStopRunnable
                if (DeviceSettings.hasNetworkInterface()) {
                    oo00oOOo.info("vpn connected,ignore forceStopRunnable")
                    return false
                }
            }
        }
        return true
    }

    override fun execute(command: Runnable?) {
        command?.let {
            if (command is SerialExecutor.Task) {
                oo00oOOo.debug("execute: realCommand=${command.mRunnable}")
                if (command.mRunnable is ForceStopRunnable) {
                    if (!oO00oOo0()) {
                        oo00oOOo.info("execute: realCommand=")
                        return
                    }
                }
            }
            oooO0Ooo().execute(it)
        }
    }

    //线程池
    private fun oooO0Ooo(): ExecutorService {
        return o00O000
    }
}
