/*
 * Declares the wallpaper tab as a TabItem with a decoded key, a selector icon and type code 701.
 * Its fragment is supplied asynchronously through FragmentObservable.
 */
package com.tz.dln.app.registry.tabs

import androidx.fragment.app.Fragment
import app.security.decrypt.ByteDecoder
import com.pandroidkno.uictsfactor.pph.R
import com.tz.gg.appproxy.StatsDispatcher
import com.tz.gg.kits.fragments.FragmentObservable
import com.tz.gg.kits.newtab.item.TabItem
import io.reactivex.rxjava3.core.Observable

class WallpaperTab : TabItem() {
    override fun getKey(): String {
        return ByteDecoder.decode(byteArrayOf(), 165)
    }

    /**
     * No fragment is built here; the fragment comes only from createFragmentAsync.
     */
    override fun createFragment(): Fragment? {
        return null
    }

    override fun createFragmentAsync(): Observable<Fragment> {
        return FragmentObservable(ByteDecoder.decode(byteArrayOf(), 1))
    }

    override fun track() {
        StatsDispatcher.dispatchName(ByteDecoder.decode(byteArrayOf(), 78))
    }

    override fun getIconResId(): Int {
        return R.drawable.selector_bottom_wallpaper
    }

    override fun getType(): Int {
        return 701
    }
}
