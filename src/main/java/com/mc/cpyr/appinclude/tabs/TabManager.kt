/*
 * Keeps one shared instance that joins a lazily parsed TabConfig with a cache of tab objects keyed
 * by type. Tabs must be cached through addTab or putTab before buildTabs, which emits only
 * configured items whose type already has a cached tab. getTabCount picks one of two configured
 * counts by AppProxy.isStateReady.
 */
package com.mc.cpyr.appinclude.tabs

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.mc.cpyr.appinclude.config.TabConfig
import com.mc.cpyr.appinclude.config.TabItem
import com.vellafen.openlib.crash.LogHelper
import com.vellafen.openlib.splash.SplashLoader
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.kits.newtab.item.TabItem as TabEntry

class TabManager {

    companion object {

        /**
         * 获取单例实例
         */
        fun getInstance(): TabManager = lazyInstance
        /**
         * Created on the first getInstance call, and the default lazy mode synchronizes that
         * creation.
         */
        private val lazyInstance: TabManager by lazy {
            TabManager()
        }

        init {
            // 解码结果不保留
            StringDecryptor.decode(byteArrayOf(), 241)
        }
    }

    /* 配置解析 */
    private val config: TabConfig? by lazy {
        val json = ByteDecoder.decode(byteArrayOf(), 106)
        LogHelper.logInfo(StringDecryptor.decode(byteArrayOf(), 241), ByteDecoder.decode(byteArrayOf(), 46) + json)
        // Parsed once, and a null result stays cached, so every later caller takes the
        // missing-config path.
        TabConfig.fromJson(json)
    }

    /* 用于存储缓存的 tab 对象 */
    private val tabMap: MutableMap<Int, TabEntry> by lazy {
        // Insertion-ordered, and a second put for the same type replaces the earlier tab.
        LinkedHashMap()
    }

    /**
     * 构建 tab 数据
     */
    fun buildTabs(): List<TabEntry>? {
        val config = config
        if (config == null) {
            LogHelper.logInfo(ByteDecoder.decode(byteArrayOf(), 119), ByteDecoder.decode(byteArrayOf(), 231))
            return null
        }
        val configItems = config.items
        if (configItems.isNullOrEmpty()) {
            LogHelper.logInfo(ByteDecoder.decode(byteArrayOf(), 62), StringDecryptor.decode(byteArrayOf(), 197))
            return null
        }
        val tabs: MutableList<TabEntry> = ArrayList()
        // Output order follows the config list, not the cache, so a type listed twice yields the
        // same cached object twice.
        for (item in configItems) {
            if (shouldSkip(item)) {
                continue
            }
            val tab = getTabByType(item.type)
            if (tab != null) {
                // This changes the cached tab itself, so the title persists for later getTabByType
                // calls.
                tab.title = item.name ?: tab.key
                tabs.add(tab)
            }
        }
        return tabs
    }

    /**
     * 添加 tab 到缓存中
     */
    fun addTab(item: TabEntry) {
        putTab(item.type, item)
    }

    /**
     * 获取 tab 的数量
     */
    fun getTabCount(): Int {
        val config = config
        if (config == null) {
            LogHelper.logInfo(ByteDecoder.decode(byteArrayOf(), 140), ByteDecoder.decode(byteArrayOf(), 135))
            // -1 marks a missing config, distinct from a configured count of zero.
            return -1
        }
        return if (AppProxy.isStateReady) config.aosCount else config.acsCount
    }

    /**
     * 根据 tab 的类型获取 tab 配置
     */
    fun findItemByType(type: Int): TabItem? {
        val config = config
        if (config != null) {
            val items = config.items
            if (items != null) {
                for (item in items) {
                    if (item.type == type) {
                        return item
                    }
                }
            }
        }
        return null
    }

    /* 存储缓存的 tab 对象 */
    fun putTab(type: Int, item: TabEntry) {
        tabMap[type] = item
    }

    /**
     * 根据 tab 的类型获取 tab 的值
     */
    fun getValueByType(type: Int): Int {
        val item = findItemByType(type)
        // Unknown types and a missing config both give 0.
        return item?.value ?: 0
    }

    /**
     * 根据 tab 的类型获取 tab 对象
     */
    fun getTabByType(type: Int): TabEntry? {
        return tabMap[type]
    }

    /**
     * 刷新 tab
     */
    fun refreshTab(type: Int) {
        getTabByType(type)?.track()
    }

    /**
     * 判断是否需要跳过
     */
    private fun shouldSkip(item: TabItem): Boolean {
        // For example, action 1 while SplashLoader.getAvailable() is true drops the item, and any
        // other action keeps it.
        return item.action == 1 && SplashLoader.getAvailable()
    }
}
