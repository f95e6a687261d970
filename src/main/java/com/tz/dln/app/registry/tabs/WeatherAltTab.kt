/*
 * Declares a weather tab item with type 1500 and the same weather icon selector as WeatherTab3.
 * Its fragment is provided only asynchronously, and tracking sends one decoded name.
 */
package com.tz.dln.app.registry.tabs

import androidx.fragment.app.Fragment
import app.security.decrypt.StringDecryptor
import com.pandroidkno.uictsfactor.pph.R
import com.tz.gg.appproxy.StatsDispatcher
import com.tz.gg.kits.fragments.FragmentObservable
import com.tz.gg.kits.newtab.item.TabItem
import io.reactivex.rxjava3.core.Observable

class WeatherAltTab : TabItem() {

    override fun getType(): Int {
        return 1500
    }

    override fun createFragment(): Fragment? {
        return null
    }


    override fun getKey(): String {
        return StringDecryptor.getString(byteArrayOf(), 213)
    }

    override fun getIconResId(): Int {
        return R.drawable.selector_bottom_weather
    }

    /**
     * The fragment name comes from the same decoder call, with the same arguments, that
     * WeatherTab3 uses for its key.
     */
    override fun createFragmentAsync(): Observable<Fragment> {
        return FragmentObservable(
            StringDecryptor.getString(byteArrayOf(), 22)
        )
    }

    /**
     * Sends one decoded name to StatsDispatcher.dispatchName on each call.
     */
    override fun track() {
        StatsDispatcher
            .dispatchName(StringDecryptor.getString(byteArrayOf(), 41))
    }
}
