package com.vellafen.api.ad.model

import android.content.Context
import com.vellafen.api.biz.ad.entity.ad.AdEntity

/**
 *内广实时监听生命
 */
interface AdLifecycleListener {
    /**
     * onResume
     */
    fun onResume()

    /**
     * onPause
     */
    fun onPause()

    /**
     * onCreate
     */
    fun onCreate()

    /**
     * onDestroy
     */
    fun onDestroy()

    /**
     * 内嵌广告进入展示状态
     */
    fun onAdShow(context: Context, entity: AdEntity)

    /**
     * 内嵌广告关闭广告
     */
    fun onAdClose(context: Context, entity: AdEntity)

    /**
     * 内嵌广告点击事件
     */
    fun onAdClick(context: Context, entity: AdEntity)

    /** An in-list ad that failed to load; nothing to do unless a listener wants it. */
    fun onAdError(context: Context, entity: AdEntity) {}

    /**
     * NATIVE时更新数据状态
     */
    fun onVisibilityChanged(show:Boolean)

    /**
     * NATIVE时自动播放
     */
    fun onAdStart(context: Context, ad: AdDetail)
    fun onAdPrepare(context: Context, ad: AdDetail)
}
