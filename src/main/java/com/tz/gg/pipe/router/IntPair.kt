package com.tz.gg.pipe.router

import app.security.decrypt.StringDecryptor

/**
 * 整数对
 *
 * @param first 第一个整数
 * @param second 第二个整数
 */
data class IntPair(
  val first: Int,
  val second: Int
) {
  override fun toString(): String =
    StringDecryptor.decrypt(byteArrayOf(), 19) + first +
      StringDecryptor.decrypt(byteArrayOf(), 22) + second +
      StringDecryptor.decrypt(byteArrayOf(), 59)
}
