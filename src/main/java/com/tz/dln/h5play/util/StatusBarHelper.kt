/*
 * Reports the system status bar height in pixels, but only when the device is judged to have a
 * notch; otherwise the height is 0. getStatusBarHeight first calls hasNotch, which reads a boolean
 * resource and then lets a system property read through reflection override it. Only after that
 * does it look up a dimension resource for the height.
 */
package com.tz.dln.h5play.util

import android.content.Context
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import java.lang.reflect.Method

object StatusBarHelper {

    fun getStatusBarHeight(appContext: Context): Int {
        // Uses the application context so that resource lookups do not depend on the caller's
        // activity.
        val context = appContext.applicationContext
        var statusBarHeight = 0
        if (hasNotch(context)) {
            val resources = context.resources
            val resourceId =
                resources.getIdentifier(
                    ByteDecoder.decrypt(byteArrayOf(), 41),
                    StringDecryptor.decrypt(byteArrayOf(), 6),
                    ByteDecoder.decrypt(byteArrayOf(), 5)
                )
            // getIdentifier returns 0 when no resource matches, so in that case the height stays
            // 0.
            if (resourceId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(resourceId)
            }
        }
        return statusBarHeight
    }

    // 刘海屏
    private fun hasNotch(context: Context): Boolean {
        var hasNotch = false
        val resources = context.resources
        val hasNotchId = resources.getIdentifier(
            ByteDecoder.decrypt(byteArrayOf(), 93),
            ByteDecoder.decrypt(byteArrayOf(), 163),
            StringDecryptor.decrypt(byteArrayOf(), 184)
        )
        // An id of 0 means the boolean resource is absent, so hasNotch keeps its default of false.
        if (hasNotchId > 0) {
            hasNotch = resources.getBoolean(hasNotchId)
        }
        // If the reflected property equals one of two known values, it overrides the resource
        // result. Any other value, or any reflection failure, leaves the resource result in place.
        try {
            val cls = Class.forName(StringDecryptor.decrypt(byteArrayOf(), 16))
            val getMethod: Method = cls.getMethod(ByteDecoder.decrypt(byteArrayOf(), 48), String::class.java)
            val result = getMethod.invoke(cls, ByteDecoder.decrypt(byteArrayOf(), 118))
            val propertyValue = result as String
            if (StringDecryptor.decrypt(byteArrayOf(), 83) == propertyValue) {
                hasNotch = false
            } else if (ByteDecoder.decrypt(byteArrayOf(), 22) == propertyValue) {
                hasNotch = true
            }
        } catch (ex: Exception) {
        }
        return hasNotch
    }
}
