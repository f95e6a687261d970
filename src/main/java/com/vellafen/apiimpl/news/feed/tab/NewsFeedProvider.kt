/*
 * Builds a news feed Fragment from the DPSdk widget factory for the business layer. createFragment
 * picks the one-tab or multi-tab widget. Both paths get a fresh params object from createParams,
 * which turns on the detail lock and attaches the shared NewsEventListener. That listener runs the
 * SDK's default handling for each feed event and then writes a log entry.
 */
package com.vellafen.apiimpl.news.feed.tab

import androidx.fragment.app.Fragment
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPNewsListener
import com.vellafen.api.ui.fragment.FragmentLogger as LogTagHolder
import com.vellafen.api.base.ApiViewModel as BaseViewModel

/**
 * 新闻内容提供器
 * 封装头条 SDK 的信息流创建流程，向业务层提供 Fragment。
 */
class NewsFeedProvider : BaseViewModel() {

    /**
     * One listener instance is shared by every widget this provider creates, so all of them log
     * through the same handlers.
     */
    private val listener: IDPNewsListener = NewsEventListener()

    /**
     * 根据样式参数创建新闻 Fragment。
     * 为 1 时返回单列样式，否则返回多标签样式的信息流。
     */
    fun createFragment(version: Int): Fragment {
        // Only the exact value 1 selects the one-tab widget; 0, 2 or any other value falls through
        // to createNewsTabs.
        val widget = if (version == 1) {
            DPSdk.factory().createNewsOneTab(createParams())
        } else {
            DPSdk.factory().createNewsTabs(createParams())
        }
        // Only the widget's fragment is returned, and the caller must place it in its own layout.
        return widget.fragment
    }

    private fun createParams(): DPWidgetNewsParams {
        // Each call obtains a new params object, so the two factory paths never share configured
        // state.
        return DPWidgetNewsParams.obtain().apply {
            allowDetailShowLock(true)
            listener(listener)
        }
    }

    /**
     * 新闻事件监听，记录日志。
     */
    private class NewsEventListener : IDPNewsListener() {
        /**
         * Each override calls super before logging, and none of them reads the event map.
         */
        override fun onDPNewsDetailEnter(data: MutableMap<String?, Any?>?) {
            super.onDPNewsDetailEnter(data)
            LogTagHolder.log(
                ByteDecoder.decode(byteArrayOf(), 6),
                ByteDecoder.decode(byteArrayOf(), 237)
            )
        }

        override fun onDPNewsDetailExit(data: MutableMap<String?, Any?>?) {
            super.onDPNewsDetailExit(data)
            LogTagHolder.log(
                ByteDecoder.decode(byteArrayOf(), 231),
                ByteDecoder.decode(byteArrayOf(), 11)
            )
        }

        override fun onDPNewsItemClick(data: MutableMap<String?, Any?>?) {
            super.onDPNewsItemClick(data)
            LogTagHolder.log(
                StringDecryptor.decode(byteArrayOf(), 218),
                StringDecryptor.decode(byteArrayOf(), 19)
            )
        }

        override fun onDPRefreshFinish() {
            super.onDPRefreshFinish()
            LogTagHolder.log(
                StringDecryptor.decode(byteArrayOf(), 8),
                StringDecryptor.decode(byteArrayOf(), 89)
            )
        }

        override fun onDPVideoPlay(data: MutableMap<String?, Any?>?) {
            super.onDPVideoPlay(data)
            LogTagHolder.log(
                StringDecryptor.decode(byteArrayOf(), 240),
                ByteDecoder.decode(byteArrayOf(), 245)
            )
        }
    }

    companion object {
        init {
            StringDecryptor.decode(byteArrayOf(), 209)
        }
    }
}
