/*
 * Defines an open video tab item with type 3 and a video icon selector. Its selectability follows
 * the same ordered AppProxy and AppGate chain as NewsTab, but reports with the value 4.
 * isSelectable returns true only when no earlier check applies and a tab is found under a decoded
 * key. The fragment is offered only asynchronously, and each track call sends one decoded name to
 * StatsDispatcher.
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
import com.tz.gg.appproxy.StatsDispatcher
import com.tz.gg.kits.fragments.FragmentObservable
import com.tz.gg.kits.newtab.NewTabHelper
import com.tz.gg.kits.newtab.item.TabItem
import io.reactivex.rxjava3.core.Observable

open class VideoTab2 : TabItem() {

    override fun getType(): Int {
        return 3
    }

    override fun createFragment(): Fragment? {
        return null
    }


    override fun getKey(): String? {
        return ByteDecoder.decode(byteArrayOf(), 6)
    }

    override fun getIconResId(): Int {
        return R.drawable.selector_bottom_video
    }

    // Every gate branch only records its event and logs; the tab stays unselectable then.
    override fun isSelectable(): Boolean {
        // The ready state is tested first and reports nothing to AppGate; it only writes a debug
        // message to a named logger. Example: not ready, proxy not allowed, isAllowed false and
        // restricted locale true gives reportThirdEvent(4), a log line and false.
        if (AppProxy
                .isStateReady
        ) {
            AppLogger
                .getLogger(
                    ByteDecoder.decode(byteArrayOf(), 131)
                )
                .debug(ByteDecoder.decode(byteArrayOf(), 112))
        } else if (
            AppGate
                .isProxyAllowed(
                    AppContextHolder.getContext()
                )
        ) {
            // Passes 4 to each AppGate report, where NewsTab passes 3 for the same calls.
            AppGate.reportFirstEvent(4)
            AppLogger
                .log(
                    StringDecryptor.getString(byteArrayOf(), 157) +
                            EncodedStrings
                                .decodeString51()
                )
        } else if (AppGate.isAllowed()) {
            AppGate.reportSecondEvent(4)
            AppLogger
                .log(
                    StringDecryptor.getString(byteArrayOf(), 199) + EncodedStrings.decodeString47()
                )
        } else if (AppGate.isRestrictedLocale()) {
            AppGate.reportThirdEvent(4)
            AppLogger
                .log(
                    ByteDecoder.decode(byteArrayOf(), 58) + EncodedStrings.decodeString75()
                )
        } else if (
            NewTabHelper
                .findTabItem(
                    StringDecryptor.getString(byteArrayOf(), 115)
                ) != null
        ) {
            // This is the only path that returns true. A null result from findTabItem falls
            // through to false.
            return true
        }
        return false
    }


    /**
     * Unlike NewsTab, no pipe entry is switched on here; the decoded name goes straight into
     * FragmentObservable.
     */
    override fun createFragmentAsync(): Observable<Fragment> {
        return FragmentObservable(
            StringDecryptor.getString(byteArrayOf(), 67)
        )
    }


    override fun track() {
        StatsDispatcher.dispatchName(
            ByteDecoder.decode(byteArrayOf(), 94)
        )
    }
}
