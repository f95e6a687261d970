/*
 * Describes one tab of the bottom tab bar as a TabItem: a decoded key, an icon selector, type code
 * 1204 and a fragment supplied lazily through FragmentObservable. The class is open, so a subclass
 * can override any of these members.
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

open class AnswerTab2 : TabItem() {
    override fun getKey(): String {
        return ByteDecoder.decode(byteArrayOf(), 57)
    }

    /**
     * No fragment is built here; this tab supplies its fragment only through createFragmentAsync.
     */
    override fun createFragment(): Fragment? {
        return null
    }

    override fun createFragmentAsync(): Observable<Fragment> {
        return FragmentObservable(ByteDecoder.decode(byteArrayOf(), 249))
    }

    /**
     * Sends one stats event with a single key-value pair, and decodes all three strings at each
     * call.
     */
    override fun track() {
        StatsDispatcher.report(
            ByteDecoder.decode(byteArrayOf(), 175),
            mapOf(StringDecryptor.decode(byteArrayOf(), 170) to StringDecryptor.decode(byteArrayOf(), 194))
        )
    }

    override fun getIconResId(): Int {
        return R.drawable.tab_answer_selector
    }

    override fun getType(): Int {
        return 1204
    }
}
