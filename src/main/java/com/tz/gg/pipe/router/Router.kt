package com.tz.gg.pipe.router

import android.content.Context
import android.content.Intent

/**
 * 路由器接口
 */
interface Router {

  /**
   * 启动 Activity
   *
   * @param context 上下文
   * @param intent 意图
   */
  fun launchActivity(context: Context, intent: Intent)

  /**
   * 启动 Intent
   *
   * @param context 上下文
   * @param intent 意图
   */
  fun launchIntent(context: Context, intent: Intent)

  /**
   * 注册回调
   *
   * @param callback 插件回调
   */
  fun registerCallback(callback: PluginCallback)

  /**
   * 获取版本
   *
   * @return 版本号
   */
  fun getVersion(): String

  /**
   * 初始化
   */
  fun initialize()

  /**
   * 释放资源
   */
  fun release()

  /**
   * 判断是否就绪
   *
   * @return 是否就绪
   */
  fun isReady(): Boolean

  /**
   * 注销回调
   *
   * @param callback 插件回调
   */
  fun unregisterCallback(callback: PluginCallback)

  /**
   * 附加上下文
   *
   * @param context 上下文
   */
  fun attach(context: Context)

  /**
   * 获取配置
   *
   * @return 路由器配置
   */
  fun getConfig(): RouterConfig

  /**
   * 获取渠道
   *
   * @return 渠道标识
   */
  fun getChannel(): String
}
