/*
 * Reads on/off switches from a string-to-string cache. Each check looks up a key and compares the
 * value with a fixed string. A missing or empty entry is replaced by one fallback string before
 * the comparison. isEnabledForCurrentChannel chooses which switch to read from the device
 * features, checked in a fixed order.
 */
package com.tz.gg.appproxy.config.bean

import app.device.rom.detect.DeviceFeatures
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

abstract class BaseConfig {
    /**
     * Starts empty, and no code in this class writes to it, so each check compares the fallback
     * value until entries are put in.
     */
    protected val cache: HashMap<String,String> = HashMap();

    protected val keys: List<String>
    protected val defaults: LinkedHashMap<String, String> = linkedMapOf(
        ByteDecoder.decode(byteArrayOf(), 231) to StringDecryptor.decrypt2(byteArrayOf(), 102),
        ByteDecoder.decode(byteArrayOf(), 24) to ByteDecoder.decode(byteArrayOf(), 43),
        StringDecryptor.decrypt2(byteArrayOf(), 141) to ByteDecoder.decode(byteArrayOf(), 210),
        StringDecryptor.decrypt2(byteArrayOf(), 56) to ByteDecoder.decode(byteArrayOf(), 249),
    )

    /**
     * Kotlin runs initializers in declaration order, so defaults is already built here. keys
     * copies its keys in insertion order.
     */
    init {
        keys = defaults.keys.toList()
    }

    fun isBannerEnabled(): Boolean {
        return getCachedValue(ByteDecoder.decode(byteArrayOf(), 123)) == ByteDecoder.decode(byteArrayOf(), 173)
    }

    // cached value for the key, or the fallback when it is missing or empty
    fun getCachedValue(item: String): String {
        return cache.get(item).takeIf { !it.isNullOrEmpty() } ?: ByteDecoder.decode(byteArrayOf(), 215)
    }

    fun isInterstitialEnabled(): Boolean {
        return getCachedValue(StringDecryptor.decrypt2(byteArrayOf(), 115)) == StringDecryptor.decrypt2(byteArrayOf(), 92)
    }

    /**
     * The first feature that matches wins. For example, a device with both banner and interstitial
     * features reads only the banner switch. If no feature matches, the key comes from
     * DeviceFeatures.featureKey().
     */
    fun isEnabledForCurrentChannel(): Boolean {
        if (DeviceFeatures.hasBannerFeature()) return isBannerEnabled()
        if (DeviceFeatures.hasInterstitialFeature()) return isInterstitialEnabled()
        if (DeviceFeatures.hasPreAdFeature()) return isPreAdEnabled()
        if (DeviceFeatures.hasExcitingFeature()) return isExcitingEnabled()
        return getCachedValue(DeviceFeatures.featureKey().value()) == StringDecryptor.decrypt2(byteArrayOf(), 37)
    }

    fun isExcitingEnabled(): Boolean {
        return getCachedValue(StringDecryptor.decrypt2(byteArrayOf(), 188)) == ByteDecoder.decode(byteArrayOf(), 124)
    }

    fun isPreAdEnabled(): Boolean {
        return getCachedValue(ByteDecoder.decode(byteArrayOf(), 177)) == ByteDecoder.decode(byteArrayOf(), 103)
    }
}
