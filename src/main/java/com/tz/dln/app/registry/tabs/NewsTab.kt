/*
 * Defines the news tab on top of NewsTabBase, with type 800, a news icon selector and isEnabled
 * fixed to true. Selectability comes from an ordered chain of AppProxy and AppGate checks that
 * ends with a lookup of another tab by a decoded key. Only that last lookup can make the tab
 * selectable. Before handing out its fragment, the tab switches on an entry found in PipeRegistry.
 */
package com.tz.dln.app.registry.tabs

import androidx.fragment.app.Fragment
import app.news.tab.NewsTabBase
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
import com.tz.gg.pipe.PipeRegistry
import com.tz.gg.pipe.kl.KL
import io.reactivex.rxjava3.core.Observable

class NewsTab : NewsTabBase() {
    // Every gate branch only records its event and logs; the tab stays unselectable then.
    override fun isSelectable(): Boolean {
        // The first true check wins. Once the state is ready, no gate event is reported and the
        // tab lookup is never reached. Example: state not ready, proxy not allowed and isAllowed
        // true gives reportSecondEvent(3), a log line and false.
        if (AppProxy.isStateReady) {
            AppLogger
                    .getLogger(
                            ByteDecoder.decode(byteArrayOf(), 172)

                    )
                    .debug(ByteDecoder.decode(byteArrayOf(), 176))
        } else if (
                AppGate.isProxyAllowed(AppContextHolder.getContext())
        ) {
            // This tab passes 3 to every AppGate report, where VideoTab2 passes 4 for the same
            // calls.
            AppGate.reportFirstEvent(3)
            AppLogger
                    .log(
                            ByteDecoder.decode(byteArrayOf(), 220) +
                                    EncodedStrings
                                            .decodeString51()
                    )
        } else if (AppGate.isAllowed()) {
            AppGate.reportSecondEvent(3)
            AppLogger
                    .log(
                            StringDecryptor.getString(byteArrayOf(), 91) + EncodedStrings.decodeString47()
                    )
        } else if (AppGate.isRestrictedLocale()) {
            AppGate.reportThirdEvent(3)
            AppLogger
                    .log(
                            ByteDecoder.decode(byteArrayOf(), 16) + EncodedStrings.decodeString75()
                    )
        } else if (
                NewTabHelper
                        .findTabItem(StringDecryptor.getString(byteArrayOf(), 75)) != null
        ) return true
        // Reached from each gated branch and when findTabItem finds nothing, so true comes only
        // from a non-null lookup.
        return false
    }


    /**
     * The PipeRegistry step runs as a side effect of each request for the fragment, before the
     * FragmentObservable is built from a decoded name.
     */
    override fun createFragmentAsync(): Observable<Fragment> {
        // The pipe entry may be absent; it is only switched on when present.
        val obj: KL? =
            PipeRegistry
                .lookup(
                    StringDecryptor
                        .getString(byteArrayOf(), 21)
                )
                    as KL?
        obj
                ?.setActive(
                        true
                );
        return FragmentObservable(
                StringDecryptor.getString(byteArrayOf(), 220)
        )
    }

    override fun getType(): Int {

        return 800
    }


    override fun getIconResId(): Int {
        return R.drawable.selector_bottom_newsx
    }

    /**
     * Always true, so only isSelectable limits this tab.
     */
    override fun isEnabled(): Boolean {

        return true
    }
}
