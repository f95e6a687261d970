/*
 * Describes the mine tab, which has type 202 and uses the mine selector icon. Its key and stats
 * name are decoded with SecondaryByteDecoder, while its fragment identifier uses ByteDecoder.
 * Because createFragment returns null, the fragment comes only through FragmentObservable.
 */
package com.tz.dln.app.registry.tabs

import androidx.fragment.app.Fragment
import com.pandroidkno.uictsfactor.pph.R
import com.tz.gg.appproxy.StatsDispatcher
import com.tz.gg.kits.fragments.FragmentObservable
import com.tz.gg.kits.newtab.item.TabItem
import io.reactivex.rxjava3.core.Observable
import app.security.decrypt.ByteDecoder
import lib.strings.codec.decode.bytes.SecondaryByteDecoder

class MineTab : TabItem() {
    override fun getKey(): String {
        return SecondaryByteDecoder.decode(byteArrayOf(), 70)
    }

    override fun createFragmentAsync(): Observable<Fragment> {
        val fb = FragmentObservable(ByteDecoder.decode(byteArrayOf(), 42))
        return fb
    }

    override fun track() {
        StatsDispatcher.dispatchName(SecondaryByteDecoder.decode(byteArrayOf(), 95))
    }

    override fun getIconResId(): Int {
        return R.drawable.selector_bottom_mine
    }

    override fun getType(): Int {
        return 202
    }

    override fun createFragment(): Fragment? {
        return null
    }
}
