package com.tz.gg.pipe.router

import app.common.callback.base.BiCallback
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

/**
 * 插件回调接口
 */
interface PluginCallback : BiCallback<String, Int> {

  companion object {

    // Decoded once when the companion is loaded; the results are not used.
    init {
      StringDecryptor.decrypt(byteArrayOf(), 225)
      ByteDecoder.decode(byteArrayOf(), 18)
      ByteDecoder.decode(byteArrayOf(), 143)
      StringDecryptor.decrypt(byteArrayOf(), 121)
    }

    val loaded: Boolean = load()

    /**
     * 解码若干字符串（结果不使用）。
     *
     * @return 始终为 true
     */
    private fun load(): Boolean {
      ByteDecoder.decode(byteArrayOf(), 77)
      ByteDecoder.decode(byteArrayOf(), 208)
      StringDecryptor.decrypt(byteArrayOf(), 182)
      StringDecryptor.decrypt(byteArrayOf(), 254)
      return true
    }
  }
}
