/*
 * Describes the camera tab. Its key, fragment identifier and stats name are decoded by ByteDecoder
 * on every call. It uses the camera selector icon and has type 700. createFragment returns null,
 * so FragmentObservable is the only source of its fragment.
 */
package com.tz.dln.app.registry.tabs

import androidx.fragment.app.Fragment
import com.pandroidkno.uictsfactor.pph.R
import com.tz.gg.appproxy.StatsDispatcher
import com.tz.gg.kits.fragments.FragmentObservable
import com.tz.gg.kits.newtab.item.TabItem
import io.reactivex.rxjava3.core.Observable
import app.security.decrypt.ByteDecoder

class CameraTab : TabItem() {
    override fun getKey(): String {
        return ByteDecoder.decode(byteArrayOf(), 242)
    }

    override fun createFragmentAsync(): Observable<Fragment> {
        val fb = FragmentObservable(ByteDecoder.decode(byteArrayOf(), 83))
        return fb
    }

    override fun track() {
        StatsDispatcher.dispatchName(ByteDecoder.decode(byteArrayOf(), 3))
    }

    override fun getIconResId(): Int {
        return R.drawable.selector_bottom_camera
    }

    override fun getType(): Int {
        return 700
    }

    override fun createFragment(): Fragment? {
        return null
    }

    /**
     * Always returns false, so this tab reports itself as disabled whatever TabManager holds for
     * type 700.
     */
    override fun isEnabled(): Boolean {
        return false
    }
}
