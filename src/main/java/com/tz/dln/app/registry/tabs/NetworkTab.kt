/*
 * Describes the network tab, which has type 100 and uses the wifi selector icon. All of its
 * strings are decoded by SecondaryByteDecoder. It overrides isEnabled to compare the value
 * TabManager holds for its type against a list of values. createFragment returns null, so the
 * fragment comes from FragmentObservable.
 */
package com.tz.dln.app.registry.tabs

import androidx.fragment.app.Fragment
import com.mc.cpyr.appinclude.tabs.TabManager
import com.pandroidkno.uictsfactor.pph.R
import com.tz.gg.appproxy.StatsDispatcher
import com.tz.gg.kits.fragments.FragmentObservable
import com.tz.gg.kits.newtab.item.TabItem
import io.reactivex.rxjava3.core.Observable
import lib.strings.codec.decode.bytes.SecondaryByteDecoder

class NetworkTab : TabItem() {
    override fun getKey(): String {
        return SecondaryByteDecoder.decode(byteArrayOf(), 186)
    }

    override fun isEnabled(): Boolean {
        var isEnabled = true
        // type is the Kotlin property form of getType(), so this looks up TabManager's value for
        // 100.
        val valueByType = TabManager.getInstance().getValueByType(type)

        // A valueByType equal to any entry in temp disables the tab. Since temp is created with
        // size 0, no value matches and the method returns true.
        val temp = IntArray(0)
        run {
            for (in1 in temp) {
                if (in1 == valueByType) {
                    isEnabled = false
                    break
                }
            }
        }
        return isEnabled
    }

    override fun createFragmentAsync(): Observable<Fragment> {
        val fb = FragmentObservable(SecondaryByteDecoder.decode(byteArrayOf(), 237))
        return fb
    }

    override fun track() {
        StatsDispatcher.dispatchName(SecondaryByteDecoder.decode(byteArrayOf(), 7))
    }

    override fun getIconResId(): Int {
        return R.drawable.selector_bottom_wifi
    }

    override fun getType(): Int {
        return 100
    }

    override fun createFragment(): Fragment? {
        return null
    }
}
