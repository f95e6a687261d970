/*
 * Gives one shared, lazily built factory whose ProxyConfig creates a TabItemView for a tab from a
 * TabItem's icon resource and title. The factory getter returns the stored value when it is not
 * null and otherwise falls back to the single TabViewCreator object.
 */
package com.tz.gg.kits.newtab.tabs

import android.content.Context
import android.view.View
import app.security.decrypt.StringDecryptor
import com.google.android.material.tabs.TabLayout
import com.vellafen.api.media.ProxyConfig
import com.tz.gg.kits.newtab.item.TabItem

class TabItemFactory {
    companion object {
        val instance: TabItemFactory
            get() = lazyInstance.value

        /**
         * Kotlin's lazy is synchronized by default, so concurrent first reads of instance all get
         * the same object.
         */
        private val lazyInstance = lazy {
            TabItemFactory()
        }

        /**
         * Runs once, when the companion object is first used.
         */
        init {
            // The decoded value is discarded.
            StringDecryptor.decrypt(byteArrayOf(), 106)
        }
    }

    private val lazyFactory = lazy {
        TabViewCreator
    }

    private object TabViewCreator : ProxyConfig<Context, TabLayout.Tab, TabItem, View> {
        /**
         * Builds a new view on every call; the Tab argument is not read.
         */
        override fun createView(c: Context, t: TabLayout.Tab, d: TabItem): View {
            val view = TabItemView(c)
            view.mResId = d.iconResId
            view.mName = d.title
            return view
        }
    }

    var factory: ProxyConfig<Context, TabLayout.Tab, TabItem, View>? = null
        private set
        get() = field ?: lazyFactory.value
}
