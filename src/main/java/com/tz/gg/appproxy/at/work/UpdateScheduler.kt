/*
 * Starts a one-shot online update once a configured interval has passed since the last cached
 * request time. fetchOnlineConfig registers a Resettable under TAG with ProxyRegistry. Each time
 * reset is invoked, it checks the proxy state and the value from getRemainingMillis. When the
 * interval is up, it launches startUpdate and removes itself, so one registration starts at most
 * one update. startUpdate calls startup, cache loading and the pending start in that order on an
 * IO coroutine.
 */
package com.tz.gg.appproxy.at.work

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.base.context.AppContextHolder
import com.dn.vi.app.cm.logger.AppLogger
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.appproxy.online.ClockOffset
import com.tz.gg.appproxy.online.OnlineTimeCache
import com.tz.gg.appproxy.online.ProxyRegistry
import com.tz.gg.appproxy.online.Resettable
import com.tz.gg.appproxy.config.OnlineConfig
import com.tz.gg.appproxy.startup.StartupHelper
import com.tz.gg.appproxy.remoteconfig.ConfigRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 在线接口调度
 */
object UpdateScheduler {

    val TAG = StringDecryptor.decrypt2(byteArrayOf(), 90)

    /**
     * 在后台协程中执行更新流程
     */
    private fun startUpdate() {
        // GlobalScope ties this job to no lifecycle. Within the coroutine, runPendingStart is
        // called only after the startup and cache-load calls return.
        GlobalScope.launch(Dispatchers.IO) {
            StartupHelper.start(AppContextHolder.getApplication())

            OnlineConfig.loadCache()

            AppProxy.runPendingStart()
        }
    }

    /**
     * 计算距上次请求已过时间与请求间隔之差，>= 0 表示已到可再次请求的时间
     */
    fun getRemainingMillis(): Long {
        // 间隔时间
        val limitTime: Long = (ConfigRepository.config.atTime * 1000)
        // 上次时间
        val lastTime: Long = OnlineTimeCache.getCachedTime()
        // atTime is multiplied by 1000, so it is treated as seconds and compared in milliseconds
        // against the elapsed time that ClockOffset measures from the cached time.
        val elapsedTime: Long = ClockOffset.instance.elapsedSince(lastTime)

        AppLogger.getLogger(TAG).debug(
            ByteDecoder.decode(byteArrayOf(), 11) + elapsedTime + StringDecryptor.decrypt2(byteArrayOf(), 245) + limitTime + "]"
        )
        // Example: atTime 300 gives a limit of 300000; an elapsed time of 310000 returns 10000,
        // which means ready, while 290000 returns -10000.
        return elapsedTime - limitTime
    }

    /**
     * 获取在线配置
     */
    fun fetchOnlineConfig() {

        ProxyRegistry.instance.register(
            TAG,
            object : Resettable {
                override fun reset() {
                    val gate = AppProxy.instance
                    // If the proxy isn't initialized or isn't ready, the entry is removed rather
                    // than kept waiting, so nothing runs until fetchOnlineConfig registers again.
                    if (!gate.isInitialized || !gate.isReady()) {
                        AppLogger.getLogger(TAG).debug(StringDecryptor.decrypt2(byteArrayOf(), 234))
                        ProxyRegistry.instance.remove(TAG)
                        return
                    }

                    // A negative value means the interval hasn't elapsed; the entry stays
                    // registered and is checked again on the next reset.
                    if (getRemainingMillis() >= 0L) {
                        AppLogger.getLogger(TAG).debug(StringDecryptor.decrypt2(byteArrayOf(), 182))
                        startUpdate()
                        // The entry is removed after the launch, so later reset calls can't start
                        // a second update from this registration.
                        ProxyRegistry.instance.remove(TAG)
                    }
                }
            }
        )
    }
}
