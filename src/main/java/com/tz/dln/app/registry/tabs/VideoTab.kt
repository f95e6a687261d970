/*
 * Specializes VideoTab2 with its own fragment key, icon and type code 801, and with a visibility
 * check that runs again on each isSelectable call. The checks run in a fixed order and the first
 * one that holds decides the result, so at most one gate event is reported per call. The tab is
 * offered only when no gate holds and NewTabHelper finds a tab item under a decoded key.
 */
package com.tz.dln.app.registry.tabs

import androidx.fragment.app.Fragment
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import app.strings.EncodedStrings
import com.dn.vi.app.base.context.AppContextHolder
import com.dn.vi.app.cm.logger.AppLogger
import com.pandroidkno.uictsfactor.pph.R
import com.tz.gg.appproxy.AppGate
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.kits.fragments.FragmentObservable
import com.tz.gg.kits.newtab.NewTabHelper
import io.reactivex.rxjava3.core.Observable

class VideoTab : VideoTab2() {
    /**
     * 判断是否应当显示视频Tab
     * @return 如果应当显示返回true，否则返回false
     */
    override fun isSelectable(): Boolean {
        // 命中任一限制条件时记录日志并隐藏
        return if (AppProxy.isStateReady) {
            AppLogger.getLogger(StringDecryptor.decode(byteArrayOf(), 255)).debug(StringDecryptor.decode(byteArrayOf(), 148))
            false
        } else if (AppGate.isProxyAllowed(AppContextHolder.getContext())) {
            AppGate.reportFirstEvent(5)
            AppLogger.log(ByteDecoder.decode(byteArrayOf(), 172) + EncodedStrings.decodeString51())
            false
        } else if (AppGate.isAllowed()) {
            AppGate.reportSecondEvent(5)
            AppLogger.log(StringDecryptor.decode(byteArrayOf(), 122) + EncodedStrings.decodeString47())
            false
        } else if (AppGate.isRestrictedLocale()) {
            AppGate.reportThirdEvent(5)
            AppLogger.log(ByteDecoder.decode(byteArrayOf(), 65) + EncodedStrings.decodeString75())
            false
        } else {
            // This lookup runs only after every gate has failed, so a missing tab item still hides
            // the tab.
            val tabItem = NewTabHelper.findTabItem(ByteDecoder.decode(byteArrayOf(), 241))
            tabItem != null
        }
    }

    override fun createFragmentAsync(): Observable<Fragment> {
        return FragmentObservable(ByteDecoder.decode(byteArrayOf(), 223))
    }

    override fun getIconResId(): Int {
        return R.drawable.selector_bottom_videox
    }

    override fun getType(): Int {
        return 801
    }
}
