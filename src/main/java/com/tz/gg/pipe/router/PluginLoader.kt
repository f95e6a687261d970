package com.tz.gg.pipe.router

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.tz.gg.pipe.router.config.PluginConfig
import com.tz.gg.pipe.router.config.PluginSettings
import java.util.concurrent.Callable

/**
 * 插件加载器
 *
 * 持有 [LoaderSource] 并提供其信息。
 * 使用单例模式，确保全局只有一个加载器实例。
 */
class PluginLoader {

  /**
   * 加载器来源
   */
  private var mLoader: LoaderSource? = null

  /**
   * 名称后备值
   */
  private var nameFallback: String = ByteDecoder.decode(byteArrayOf(), 118)

  /**
   * 配置
   */
  var config: PluginConfig? = null

  /**
   * 设置
   */
  var settings: PluginSettings? = null

  /**
   * 获取尺寸
   *
   * @return 整数对，如果加载器为空则返回 null
   */
  fun getDimensions(): IntPair? = mLoader?.number

  /**
   * 获取启用状态
   *
   * @return 如果已启用则为 true，如果加载器为空则为 false
   */
  fun isEnabled(): Boolean = mLoader?.isEnabled ?: false

  /**
   * 获取加载器类
   *
   * @return 加载器提供的类，如果加载器为空则返回 null
   */
  fun getLoaderClass(): Class<*>? {
    val dispatcher: Callable<*>? = mLoader?.`class`
    val result: Any? = dispatcher?.call()
    return result as Class<*>?
  }

  /**
   * 获取可用性
   *
   * @return 如果加载器可用则为 true，如果加载器为空则为 false
   */
  fun isAvailable(): Boolean = mLoader?.isAvailable ?: false

  /**
   * 获取名称
   *
   * @return 加载器提供的名称，否则为后备值
   */
  fun getName(): String {
    val dispatcher: Callable<String>? = mLoader?.name
    return dispatcher?.call() ?: nameFallback
  }

  /**
   * 使用加载器
   *
   * 设置内部加载器并更新名称后备值。
   *
   * @param loader 要使用的加载器
   * @return 自身，用于链式调用
   */
  fun withLoader(loader: LoaderSource): PluginLoader {
    mLoader = loader
    nameFallback = loader.name.call()
    return this
  }

  companion object {
    /**
     * 插件加载器的单例实例，在首次访问时初始化。
     */
    private val INSTANCE: PluginLoader by kotlin.lazy { PluginLoader() }

    // Decoded once when the class is loaded; the result is not used.
    init {
      StringDecryptor.decrypt(byteArrayOf(), 70)
    }

    /**
     * 返回插件加载器的单例实例。
     */
    fun getInstance(): PluginLoader = INSTANCE
  }
}
