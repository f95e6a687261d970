/*
 * Declares the mine tab as a TabItem with a decoded key, a selector icon and type code 102. Its
 * fragment is supplied asynchronously through FragmentObservable.
 */
package com.tz.dln.app.registry.tabs

import androidx.fragment.app.Fragment
import app.security.decrypt.StringDecryptor
import com.pandroidkno.uictsfactor.pph.R
import com.tz.gg.appproxy.StatsDispatcher
import com.tz.gg.kits.fragments.FragmentObservable
import com.tz.gg.kits.newtab.item.TabItem
import io.reactivex.rxjava3.core.Observable

class MineTab2 : TabItem() {
    override fun getKey(): String {
        return StringDecryptor.decode(byteArrayOf(), 138)
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun createFragmentAsync(): Observable<Fragment> {
        return FragmentObservable(StringDecryptor.decode(byteArrayOf(), 135))
    }

    /**
     * The name is decoded with the same arguments as the key in getKey, so the event carries the
     * same string as the tab key.
     */
    override fun track() {
        StatsDispatcher.dispatchName(StringDecryptor.decode(byteArrayOf(), 138))
    }

    override fun getIconResId(): Int {
        return R.drawable.selector_bottom_mine
    }

    override fun getType(): Int {
        return 102
    }
}
