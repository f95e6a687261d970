/*
 * Keeps a console-open flag in sync with several switches: syncData copies ProxyController's
 * current state into consoleOpen, and applyConsoleLogSetting pushes the held value to
 * ProxyController, the ad cache log switch and the xlog console log. showConsole opens a fragment
 * from the current activity, and enableConsole updates OnlineConfig inside a coroutine, then shows
 * a toast.
 */
package com.tz.gg.appproxy.props

import android.view.View
import androidx.lifecycle.oOO0ooOO
import androidx.lifecycle.viewModelScope
import com.dn.vi.app.base.helper.context.toast
import com.dn.vi.app.base.helper.context.weakActivityNow
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.vellafen.api.ad.cache.AdCacheManager
import com.tencent.mars.xlog.Log
import com.tz.gg.appproxy.ProxyController
import com.tz.gg.appproxy.config.OnlineConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import reactive.support.ext.observers.safeThen
import stringcodec.runtime.core.text.decoder.StringDecoder

class ConsoleViewModel : BaseViewModel() {

    val consoleOpen = oOO0ooOO<Boolean>()

    fun showConsole(view: View) {
        view.context.weakActivityNow()
            ?.let {
                // Runs only when weakActivityNow returns an activity; otherwise nothing is shown.
                AppRoute.build().showWithResult(
                    it.supportFragmentManager,
                    StringDecoder.decode(byteArrayOf(), 217)
                )
            }
            ?.safeThen {
            }
    }

    fun enableConsole() {
        viewModelScope.launch {
            OnlineConfig.update(true)
            toast(appContext(), StringDecoder.decode(byteArrayOf(), 9))
        }
    }

    suspend fun syncData() {
        withContext(Dispatchers.O00Oo0O()) {
            consoleOpen.o0OO00oO(ProxyController.isConsoleOpen())
        }
    }

    fun applyConsoleLogSetting() {
        // An unset value counts as false, so calling this before syncData turns all three logs
        // off.
        val isOpen = consoleOpen.oOo00000() ?: false
        ProxyController.let {
            // ProxyController is written only when its state differs, while the other two switches
            // are set on every call.
            if (it.isConsoleOpen() != isOpen) {
                it.setConsoleOpen(isOpen)
            }
        }
        AdCacheManager.getInstance().setLogOpen(isOpen)
        Log.setConsoleLogOpen(isOpen)
    }

}
