/*
 * Keeps a tab strip and pager, both supplied by a TabsView, in step with a list of tab items.
 * attach() adds the selection listener and links the tabs to the pager. It then loads the tabs
 * once and loads them again each time AppProxy's flagStore emits, and finally registers for
 * lifecycle events. Each reload takes the view's items, creates their fragments, keeps the valid
 * ones in the shared adapter, and gives each tab a custom view. Local broadcasts set tab badges,
 * using adapter.items to find the tab for a flag.
 */
package com.tz.gg.kits.newtab

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.base.core.BaseActivity
import com.dn.vi.app.cm.observer.ObserverWrapper
import com.google.android.material.tabs.TabLayout
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.kits.logs.Log2
import com.tz.gg.kits.newtab.item.TabItem
import com.tz.gg.kits.newtab.pager.TabPagerAdapter
import com.tz.gg.kits.newtab.tabs.TabItemFactory
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class TabsManager(
    private val activity: BaseActivity,
    private val tabsView: TabsView
) : LifecycleObserver {

    companion object {
        private val TAG = StringDecryptor.decrypt(byteArrayOf(), 143)
    }

    /**
     * Created on first use from the activity's supportFragmentManager. The pager, the selection
     * listener and the badge receiver all share this one instance.
     */
    private val adapter by lazy { TabPagerAdapter(activity.supportFragmentManager) }

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab == null) return
            val position = tab.position
            // Uses the tab position as an index into adapter.items, which relies on the tabs being
            // built from the pager in the same order as the items.
            tabsView.onTabSelected(position, adapter.items[position])
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    private fun populateTabs() {
        Log2.logDebug(
            StringDecryptor.decrypt(byteArrayOf(), 145),
            StringDecryptor.decrypt(byteArrayOf(), 247) + tabsView.getTabLayout().tabCount
        )
        val count = tabsView.getTabLayout().tabCount
        for (i in 0 until count) {
            // A missing tab is skipped, but index i still reads adapter.items, so tabCount must
            // not exceed the item count.
            val tab = tabsView.getTabLayout().getTabAt(i) ?: continue
            val item = adapter.items[i]
            // Throws if TabItemFactory has no factory set.
            val tabView = TabItemFactory.instance.factory!!.createView(activity, tab, item) as View
            Log2.logDebug(
                StringDecryptor.decrypt(byteArrayOf(), 183),
                ByteDecoder.decode(byteArrayOf(), 96) + i + StringDecryptor.decrypt(byteArrayOf(), 251) + item.title
            )
            tab.text = item.title
            tab.customView = tabView
        }
    }

    private fun updateItems(items: List<TabItem>?) {
        Log2.logDebug(
            StringDecryptor.decrypt(byteArrayOf(), 131),
            ByteDecoder.decode(byteArrayOf(), 10) + items?.size
        )
        tabsView.getViewPager().run {
            // Inside run, adapter is the ViewPager's own property. The shared adapter is set only
            // on the first load, and later loads reuse it.
            if (adapter == null) {
                this.adapter = this@TabsManager.adapter
            }
        }
        adapter.update(items)
        // Must run after update so that the custom views are applied to the tabs present once the
        // new items are in place.
        populateTabs()
    }

    private fun observeRefresh() {
        // Loads once right away, so tabs appear before the flag first emits.
        reloadTabs()
        // reload the tabs whenever the observed flag changes
        AppProxy.instance.flagStore.observe(true, activity, ObserverWrapper(object :
            Observer<Boolean?> {
            override fun onChanged(t: Boolean?) {
                Log2.logDebug(
                    ByteDecoder.decode(byteArrayOf(), 78),
                    StringDecryptor.decrypt(byteArrayOf(), 193) + t
                )
                reloadTabs()
            }
        }))
    }

    private fun setupTabs() {
        tabsView.getTabLayout().addOnTabSelectedListener(tabSelectedListener)
        tabsView.getTabLayout().setupWithViewPager(tabsView.getViewPager())
    }

    fun attach() {
        setupTabs()
        observeRefresh()
        // A lifecycle added after creation still gets ON_CREATE, so onCreate registers the
        // receiver even when attach is called late.
        activity.lifecycle.addObserver(this)
    }

    fun selectTab(position: Int) {
        // Finding the tab is left to NewTabHelper, and nothing happens when it returns null.
        NewTabHelper.getTabForPosition(tabsView.getTabLayout(), adapter.items, position)?.select()
    }

    fun reloadTabs() {
        Log2.logDebug(StringDecryptor.decrypt(byteArrayOf(), 149), ByteDecoder.decode(byteArrayOf(), 205))
        val items = tabsView.getItems()
        // A null or empty list leaves the current tabs and adapter unchanged.
        if (items.isNullOrEmpty()) {
            Log2.logError(ByteDecoder.decode(byteArrayOf(), 177), ByteDecoder.decode(byteArrayOf(), 3))
            return
        }
        // Fragments are created for every item before the invalid ones are filtered out.
        NewTabHelper.createFragments(items)
        val validItems = NewTabHelper.filterValidItems(items)
        updateItems(validItems)
        tabsView.notifyDataSetChanged()
        Log2.logDebug(StringDecryptor.decrypt(byteArrayOf(), 101), StringDecryptor.decrypt(byteArrayOf(), 194))
    }

    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            val action = intent.action
            Log2.logDebug(
                StringDecryptor.decrypt(byteArrayOf(), 162),
                StringDecryptor.decrypt(byteArrayOf(), 181) + action
            )
            when (action) {
                ByteDecoder.decode(byteArrayOf(), 160) -> {
                    // Missing extras give -1 for the flag and count, and false for the state.
                    val flag = intent.getIntExtra(StringDecryptor.decrypt(byteArrayOf(), 210), -1)
                    val state = intent.getBooleanExtra(StringDecryptor.decrypt(byteArrayOf(), 66), false)
                    val count = intent.getIntExtra(ByteDecoder.decode(byteArrayOf(), 46), -1)
                    Log2.logDebug(
                        ByteDecoder.decode(byteArrayOf(), 53),
                        StringDecryptor.decrypt(byteArrayOf(), 143) + state + ByteDecoder.decode(byteArrayOf(), 0) + count
                    )
                    // A positive count shows a numeric badge. A count of 0 or -1, for example when
                    // the extra is missing, falls back to the on or off state badge.
                    if (count > 0) {
                        NewTabHelper.setTabBadgeCount(
                            tabsView.getTabLayout(),
                            adapter.items,
                            flag,
                            count
                        )
                    } else {
                        NewTabHelper.setTabBadge(tabsView.getTabLayout(), adapter.items, flag, state)
                    }
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Log2.logDebug(ByteDecoder.decode(byteArrayOf(), 118), ByteDecoder.decode(byteArrayOf(), 79))
        val intentFilter = IntentFilter()
        intentFilter.addAction(StringDecryptor.decrypt(byteArrayOf(), 213))
        // Registered through LocalBroadcastManager, so only broadcasts sent inside this app with
        // the one added action reach the receiver.
        LocalBroadcastManager.getInstance(activity).registerReceiver(actionReceiver, intentFilter)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Log2.logDebug(StringDecryptor.decrypt(byteArrayOf(), 167), ByteDecoder.decode(byteArrayOf(), 143))
        // Matches the registration in onCreate, so the receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(actionReceiver)
    }
}
