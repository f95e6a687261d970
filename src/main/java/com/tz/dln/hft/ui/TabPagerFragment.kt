/*
 * A view model class whose setupTabs writes one info log entry through LogHelper, and whose
 * onCleared only runs the base class cleanup.
 */
package com.tz.dln.hft.ui

import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.google.android.material.tabs.TabLayout
import com.vellafen.baselib.ui.base.BaseViewModel
import com.vellafen.openlib.crash.LogHelper

class TabPagerFragment : BaseViewModel() {

    companion object {
        init {
            StringDecryptor.decrypt2(byteArrayOf(), 193)
        }
    }

    /**
     * Both logged arguments come from the decoders, and this call does no other work.
     */
    fun setupTabs(act: FragmentActivity, pager: ViewPager, tab: TabLayout) {
        LogHelper.logInfo(
            StringDecryptor.decrypt2(byteArrayOf(), 148),
            ByteDecoder.decode(
                byteArrayOf(),
                57
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
    }
}
