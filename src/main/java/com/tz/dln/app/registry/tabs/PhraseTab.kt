/*
 * Declares the phrase tab as a TabItem with type code 201 and a fragment from FragmentObservable.
 * It can be selected only when the online configuration reports currency support, read again on
 * each check.
 */
package com.tz.dln.app.registry.tabs

import androidx.fragment.app.Fragment
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.pandroidkno.uictsfactor.pph.R
import com.tz.gg.appproxy.StatsDispatcher
import com.tz.gg.appproxy.config.OnlineConfig
import com.tz.gg.kits.fragments.FragmentObservable
import com.tz.gg.kits.newtab.item.TabItem
import io.reactivex.rxjava3.core.Observable

class PhraseTab : TabItem() {
    override fun getKey(): String {
        return StringDecryptor.decode(byteArrayOf(), 156)
    }

    /**
     * No fragment is built here; the fragment comes only from createFragmentAsync.
     */
    override fun createFragment(): Fragment? {
        return null
    }

    override fun createFragmentAsync(): Observable<Fragment> {
        return FragmentObservable(StringDecryptor.decode(byteArrayOf(), 150))
    }

    override fun track() {
        StatsDispatcher.dispatchName(ByteDecoder.decode(byteArrayOf(), 177))
    }

    /**
     * Comparing with == true turns a null appInfo into false, so a config without appInfo leaves
     * the tab unselectable.
     */
    override fun isSelectable(): Boolean {
        return OnlineConfig.configOrDefault.appInfo?.hasCurrency() == true
    }

    override fun getIconResId(): Int {
        return R.drawable.selector_bottom_phrase
    }

    override fun getType(): Int {
        return 201
    }
}
