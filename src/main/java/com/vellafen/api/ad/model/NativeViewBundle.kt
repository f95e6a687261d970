/*
 * Groups the views of one rendered native ad, keyed by adId: an anchor view, the views that accept
 * clicks and the views checked for exposure. Data-class equality also compares the View
 * references.
 */
package com.vellafen.api.ad.model

import android.view.View
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

/**
 * 广告视图包：容器与点击区域。
 */
data class NativeViewBundle (
    val adId: String,
    val anchorView: View,

    //允许点击可能涉及多个View
    val clickViews: List<View>,
    val exposureViews: List<View>
) {
    /**
     * Replaces the generated data-class text with labels decrypted at runtime.
     */
    override fun toString(): String {
        return ByteDecoder.decrypt(byteArrayOf(), 222) + adId +
                ByteDecoder.decrypt(byteArrayOf(), 78) + anchorView +
                StringDecryptor.decrypt(byteArrayOf(), 158) + clickViews +
                StringDecryptor.decrypt(byteArrayOf(), 82) + exposureViews + ")"
    }
}
