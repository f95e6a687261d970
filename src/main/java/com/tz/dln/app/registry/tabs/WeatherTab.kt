/*
 * Describes the weather tab, which has type 502 and uses the weather selector icon. Its key is
 * decoded by ByteDecoder, while its fragment identifier and stats name use SecondaryByteDecoder.
 * Because createFragment returns null, the fragment is supplied only asynchronously through
 * FragmentObservable.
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

class WeatherTab : TabItem() {
    override fun getKey(): String {
        return ByteDecoder.decode(byteArrayOf(), 204)
    }

    override fun createFragmentAsync(): Observable<Fragment> {
        val fb = FragmentObservable(SecondaryByteDecoder.decode(byteArrayOf(), 12))
        return fb
    }

    override fun track() {
        StatsDispatcher.dispatchName(SecondaryByteDecoder.decode(byteArrayOf(), 61))
    }

    override fun getIconResId(): Int {
        return R.drawable.selector_bottom_weather
    }

    override fun getType(): Int {
        return 502
    }

    override fun createFragment(): Fragment? {
        return null
    }
}
