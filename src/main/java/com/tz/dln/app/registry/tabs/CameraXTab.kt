/*
 * Describes a tab item with type 802 and a camera icon selector that is switched off outright,
 * because isEnabled always returns false. Its key, fragment name and tracking name come from the
 * decoders, and its fragment is offered only asynchronously.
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

class CameraXTab : TabItem() {

    override fun getType(): Int {
        return 802
    }


    override fun getKey(): String {
        return StringDecryptor.getString(byteArrayOf(), 86)
    }

    override fun getIconResId(): Int {
        return R.drawable.selector_bottom_camerax
    }

    /**
     * Hard-coded false, with no TabManager value consulted as CleanTab2 does, so configuration
     * cannot turn this tab on.
     */
    override fun isEnabled(): Boolean {
        return false
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun createFragmentAsync(): Observable<Fragment> {
        return FragmentObservable(
            ByteDecoder.decode(byteArrayOf(), 114)
        )
    }

    /**
     * Sends one decoded name to StatsDispatcher on each call.
     */
    override fun track() {
        StatsDispatcher
            .dispatchName(StringDecryptor.getString(byteArrayOf(), 220))
    }
}
