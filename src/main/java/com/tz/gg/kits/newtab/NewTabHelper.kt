/*
 * Supports a tab screen driven by online configuration. It reads up to four tab configs and finds
 * them by type, fills TabItems with fragments, and announces selectability changes by local
 * broadcast. A tab type is turned into a TabLayout position by its index in the TabItem list, so
 * the list passed in must be in the same order as the tabs in the layout. createFragments builds
 * fragments synchronously, while createFragmentSingle returns a Single chosen by the config's type
 * string.
 */
package com.tz.gg.kits.newtab

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dn.vi.app.base.core.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.appproxy.config.OnlineConfig
import com.tz.gg.appproxy.config.bean.ProxyTabConfig
import com.tz.gg.kits.fragments.FragmentLoader
import com.tz.gg.kits.fragments.ProxyFragmentProvider
import com.tz.gg.kits.logs.Log2
import com.tz.gg.kits.newtab.item.TabItem
import com.tz.gg.kits.newtab.tabs.TabBadgeView
import io.reactivex.rxjava3.core.Single
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import androidx.localbroadcastmanager.content.LocalBroadcastManager

object NewTabHelper {

    init {
        StringDecryptor.decrypt(byteArrayOf(), 39)
    }

    /**
     * The configs are read again on every call, so the result follows the config current at that
     * moment.
     */
    fun findTabItem(type: String): ProxyTabConfig.TabItem? {
        val tabItems = getTabConfigs()
        return findItemByType(tabItems, type)
    }

    /**
     * Returns the first match in list order. Null entries never match a non-null type, so for
     * [null, tab2 with type "a"] and "a" the result is tab2.
     */
    fun findItemByType(tabItems: List<ProxyTabConfig.TabItem?>, type: String): ProxyTabConfig.TabItem? {
        for (item in tabItems) {
            if (item?.type == type) {
                return item
            }
        }
        return null
    }

    /**
     * Scans in order and returns the first matching index, or -1 if none match. With duplicate
     * types, later positions are never found.
     */
    private fun indexOfType(tabItems: List<TabItem>, type: Int): Int {
        tabItems.forEachIndexed { index, item ->
            if (item.type == type) {
                return index
            }
        }
        return -1
    }

    /**
     * Works on a copy, so the caller's list is left unchanged. Items that are unselectable or have
     * no fragment yet are dropped, so an item that has not been through createFragments is
     * removed.
     */
    fun filterValidItems(items: List<TabItem>): List<TabItem> {
        val filteredItems = items.toMutableList()
        val iterator = filteredItems.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (!item.isSelectable || item.fragment == null) {
                iterator.remove()
            }
        }
        return filteredItems
    }

    fun createFragments(tabItems: List<TabItem>) {
        Log2.logDebug(
            StringDecryptor.decrypt(byteArrayOf(), 44),
            ByteDecoder.decode(byteArrayOf(), 162)
        )
        // Skips unselectable tabs and tabs that already hold a fragment, so a repeated call only
        // fills in the tabs still missing one.
        tabItems.forEach { tab ->
            if (!tab.isSelectable) {
                Log2.logDebug(
                    ByteDecoder.decode(byteArrayOf(), 77),
                    StringDecryptor.decrypt(byteArrayOf(), 221) + tab.title + ByteDecoder.decode(byteArrayOf(), 2)
                )
                return@forEach
            }
            if (tab.fragment != null) {
                return@forEach
            }
            var fragment: Fragment? = null
            try {
                // The synchronous factory is tried first. Only when it returns null does the code
                // block the calling thread until the async source emits its first fragment.
                fragment = tab.createFragment() ?: tab.createFragmentAsync()?.blockingFirst()
            }catch (err:Throwable){
                err.printStackTrace()
            }
            // Any exception leaves the fragment null, and filterValidItems will then drop that
            // tab.
            tab.fragment = fragment
        }
        Log2.logDebug(
            StringDecryptor.decrypt(byteArrayOf(), 155),
            ByteDecoder.decode(byteArrayOf(), 45)
        )
    }

    /**
     * Sends the tab type and selectability as extras on a broadcast that stays within the app's
     * LocalBroadcastManager, so only receivers registered there see it.
     */
    fun sendTabUpdate(context: Context, type: Int, isSelectable: Boolean) {
        Log2.logDebug(
            ByteDecoder.decode(byteArrayOf(), 127),
            StringDecryptor.decrypt(byteArrayOf(), 63) + type + StringDecryptor.decrypt(byteArrayOf(), 204) + isSelectable
        )
        val intent = Intent(StringDecryptor.decrypt(byteArrayOf(), 150))
            .apply {
                putExtra(StringDecryptor.decrypt(byteArrayOf(), 56), type)
                putExtra(ByteDecoder.decode(byteArrayOf(), 160), isSelectable)
            }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Always returns exactly four entries in tab1 to tab4 order. An entry is null when info or
     * that tab is missing, and nulls are kept so the positions stay fixed.
     */
    fun getTabConfigs(): List<ProxyTabConfig.TabItem?> {
        val items = mutableListOf<ProxyTabConfig.TabItem?>()
        items.add(OnlineConfig.configOrDefault.info?.tab1)
        items.add(OnlineConfig.configOrDefault.info?.tab2)
        items.add(OnlineConfig.configOrDefault.info?.tab3)
        items.add(OnlineConfig.configOrDefault.info?.tab4)
        return items
    }

    fun getTabForPosition(
        tabLayout: TabLayout,
        tabItems: List<TabItem>,
        type: Int
    ): TabLayout.Tab? {
        // The index in tabItems is used directly as the TabLayout position, so a type found at
        // index 2 maps to getTabAt(2).
        val position = indexOfType(tabItems, type)
        if (position < 0) {
            Log2.logDebug(
                StringDecryptor.decrypt(byteArrayOf(), 231),
                StringDecryptor.decrypt(byteArrayOf(), 219) + type
            )
            return null
        }
        return tabLayout.getTabAt(position)
    }

    fun setTabBadge(
        tabLayout: TabLayout,
        tabItems: List<TabItem>,
        tabType: Int,
        enable: Boolean
    ) {
        // A missing tab is only logged. The badge is set only when the tab's custom view is a
        // TabBadgeView; any other view is left untouched.
        val tabAt = getTabForPosition(tabLayout, tabItems, tabType)
        if (tabAt == null) {
            Log2.logDebug(
                StringDecryptor.decrypt(byteArrayOf(), 218),
                ByteDecoder.decode(byteArrayOf(), 86) + tabType
            )
            return
        }
        val tabView = tabAt.customView
        if (tabView is TabBadgeView) {
            tabView.setBadge(enable)
            return
        }
        return
    }

    fun setTabBadgeCount(
        tabLayout: TabLayout,
        tabItems: List<TabItem>,
        tabType: Int,
        count: Int
    ) {
        // Same lookup as setTabBadge, but it passes a number to the TabBadgeView instead of an
        // on/off flag.
        val tabAt = getTabForPosition(tabLayout, tabItems, tabType)
        if (tabAt == null) {
            Log2.logDebug(
                ByteDecoder.decode(byteArrayOf(), 187),
                StringDecryptor.decrypt(byteArrayOf(), 178) + tabType
            )
            return
        }
        val tabView = tabAt.customView
        if (tabView is TabBadgeView) {
            tabView.setBadge(count)
            return
        }
        return
    }

    fun createFragmentSingle(
        host: FragmentActivity,
        tabCfg: ProxyTabConfig.TabItem,
        useCache: Boolean = true,
    ): Single<Fragment> {
        val type = tabCfg.type
        // The branch is chosen by matching the type string. Unknown types return an error Single
        // rather than throwing.
        return when (type) {
            StringDecryptor.decrypt(byteArrayOf(), 232) -> {
                // When AppProxy.isStateReady is true, this returns an error Single and no
                // ProxyFragmentProvider is built.
                if(AppProxy.isStateReady){
                    return Single.error(IllegalStateException(ByteDecoder.decode(byteArrayOf(), 226)))
                }
                ProxyFragmentProvider(
                    tabCfg,
                    host,
                    cacheEnabled = useCache,
                    prefetch = false
                ).load()
            }

            StringDecryptor.decrypt(byteArrayOf(), 143) -> {
                if (host is BaseActivity) {
                    // Only the first emitted fragment is kept. If the loader completes without
                    // emitting, firstOrError turns that into an error.
                    FragmentLoader(host, tabCfg).load().firstOrError()
                } else {
                    Single.error(IllegalStateException(ByteDecoder.decode(byteArrayOf(), 191)))
                }
            }

            else -> Single.error(IllegalStateException(ByteDecoder.decode(byteArrayOf(), 220)))
        }
    }

}
