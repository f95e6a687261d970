/*
 * Declares an open tab item, type 1205 with a poetry icon selector, that subclasses can extend.
 * Unlike the other tabs here, its tracking reports an event together with a parameter map rather
 * than a bare name.
 */
package com.tz.dln.app.registry.tabs

import androidx.fragment.app.Fragment
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.pandroidkno.uictsfactor.pph.R
import com.tz.gg.appproxy.StatsDispatcher
import com.tz.gg.kits.fragments.FragmentObservable
import com.tz.gg.kits.newtab.item.TabItem
import io.reactivex.rxjava3.core.Observable

open class PoetryTab : TabItem() {

    override fun getType(): Int {
        return 1205
    }
    override fun getKey(): String {
        return StringDecryptor.getString(byteArrayOf(), 184)
    }

    override fun getIconResId(): Int {
        return R.drawable.tab_poetry_selector
    }


    /**
     * Null here, so the fragment is supplied only by createFragmentAsync.
     */
    override fun createFragment(): Fragment? {
        return null
    }


    override fun createFragmentAsync(): Observable<Fragment> {
        return FragmentObservable(
            ByteDecoder.decode(byteArrayOf(), 37)
        )
    }

    /**
     * Builds a map with exactly one decoded key and decoded value. It sends that map with a
     * decoded event name through StatsDispatcher.report on every call.
     */
    override fun track() {
        StatsDispatcher.report(
            ByteDecoder.decode(byteArrayOf(), 61),
            mapOf(
                StringDecryptor.getString(byteArrayOf(), 125) to
                        ByteDecoder.decode(byteArrayOf(), 74)
            )
        )

    }
}
