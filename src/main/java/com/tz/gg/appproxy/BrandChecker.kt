/*
 * Reports whether the device is a special model, but only when the app's channel matches one fixed
 * decrypted value; on any other channel the result is always false.
 */
package com.tz.gg.appproxy

import android.os.Build
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.cm.device.DeviceUtils
import java.util.Locale

/**
 * 品牌过滤工具
 */
object BrandChecker {

    /**
     * 当渠道与指定渠道不一致时跳过品牌检测
     */
    private fun shouldSkipCheck(): Boolean {
        return !StringDecryptor.decrypt2(byteArrayOf(), 35).equals(
            AppProxy.instance.channel,
            ignoreCase = true
        )
    }

    /**
     * 判断是否为特殊机型。
     *
     * @return true 表示特殊机型，false 表示普通机型
     */
    fun isSpecialBrand(): Boolean {
        if (shouldSkipCheck()) return false

        // Locale.US makes the lowercasing independent of the device's default language, so the
        // brand comparison behaves the same under any system locale.
        val brandLower = Build.BRAND.lowercase(Locale.US)
        // 指定品牌直接视为特殊机型
        if (brandLower == StringDecryptor.decrypt2(byteArrayOf(), 20) || brandLower == StringDecryptor.decrypt2(byteArrayOf(), 131)) return true
        if (DeviceUtils.instance.isSpecialSystem()) return true
        return false
    }
}
