/*
 * Declares the clean tab as a TabItem that reports isEnabled as false, with type code 1000. Its
 * fragment comes from FragmentObservable, and asking for a synchronous fragment records an open
 * event with PipeManager.
 */
package com.tz.dln.app.registry.tabs

import androidx.fragment.app.Fragment
import app.security.decrypt.StringDecryptor
import com.pandroidkno.uictsfactor.pph.R
import com.tz.gg.appproxy.StatsDispatcher
import com.tz.gg.kits.fragments.FragmentObservable
import com.tz.gg.kits.newtab.item.TabItem
import com.tz.gg.pipe.core.PipeManager
import io.reactivex.rxjava3.core.Observable

class CleanTab : TabItem() {
    override fun getKey(): String {
        return StringDecryptor.decode(byteArrayOf(), 162)
    }

    /**
     * trackOpen runs before the null return, so the event is recorded each time the host calls
     * this method, even though no fragment is produced.
     */
    override fun createFragment(): Fragment? {
        trackOpen()
        return null
    }

    override fun createFragmentAsync(): Observable<Fragment> {
        return FragmentObservable(StringDecryptor.decode(byteArrayOf(), 192))
    }

    override fun track() {
        StatsDispatcher.dispatchName(StringDecryptor.decode(byteArrayOf(), 120))
    }

    override fun getIconResId(): Int {
        return R.drawable.selector_bottom_clean
    }

    override fun getType(): Int {
        return 1000
    }

    override fun isEnabled(): Boolean {
        return false
    }

    private fun trackOpen() {
        PipeManager.getInstance().record(2)
    }
}
