/*
 * Declares a tab item, type 300 with a clean icon selector, whose enabled state depends on a value
 * that TabManager holds for its type. The number from getType is both the tab's type and the key
 * used to look up that value, so changing it changes which configured value controls isEnabled.
 */
package com.tz.dln.app.registry.tabs

import androidx.fragment.app.Fragment
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.pandroidkno.uictsfactor.pph.R
import com.mc.cpyr.appinclude.tabs.TabManager
import com.tz.gg.appproxy.StatsDispatcher
import com.tz.gg.kits.fragments.FragmentObservable
import com.tz.gg.kits.newtab.item.TabItem
import io.reactivex.rxjava3.core.Observable

class CleanTab2 : TabItem() {

    override fun getKey(): String {
        return StringDecryptor.getString(byteArrayOf(), 186)
    }

    override fun getIconResId(): Int {
        return R.drawable.selector_bottom_clean
    }

    override fun getType(): Int {
        return 300
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun createFragmentAsync(): Observable<Fragment> {
        return FragmentObservable(
            StringDecryptor.getString(byteArrayOf(), 217)
        )
    }

    /**
     * Records the decoded name with StatsDispatcher on each call.
     */
    override fun track() {
        StatsDispatcher.dispatchName(
            ByteDecoder.decode(byteArrayOf(), 197)
        )
    }

    // Disabled when the configured value for this tab type is one of these.
    override fun isEnabled(): Boolean {
        // getType() gives 300 here, so this reads the value stored for type 300. For example, 11
        // or 3 leaves the tab enabled, while 12 disables it. The list is rebuilt on every call.
        return !listOf(
            4,
            5,
            6,
            7,
            8,
            9,
            10,
            12,
            13
        ).contains(TabManager.getInstance().getValueByType(getType()))
    }
}
