/*
 * Maps a key string to a ChoiceItem: three keys, each obtained by decoding a byte array, select
 * one of three ProxyConfig types with a title and content read from app string resources, and any
 * other key yields a blank item of type 0. The key passed in is always stored back on the result.
 */
package com.vellafen.openlib.ui.agreement

import android.app.Application
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.base.context.AppContextHolder as AppContext
import com.vellafen.openlib.StringResources
import com.vellafen.openlib.ProxyConfig

object AgreementConfigFactory {
    fun createConfig(key: String): ChoiceItem {
        val application: Application = AppContext.getApplication()

        return when (key) {
            // Branches are compared with the key in order, so if two decoded values were equal
            // only the earlier one would match; the decoding runs again on every call.
            StringDecryptor.decrypt2(byteArrayOf(), 164) -> ChoiceItem(
                type = ProxyConfig.firstChoiceType,
                title = application.getString(StringResources.firstChoiceTitle),
                content = application.getString(StringResources.firstChoiceContent),
                key = key
            )
            ByteDecoder.decode(byteArrayOf(), 83) -> ChoiceItem(
                type = ProxyConfig.secondChoiceType,
                title = application.getString(StringResources.secondChoiceTitle),
                content = application.getString(StringResources.secondChoiceContent),
                key = key
            )
            StringDecryptor.decrypt2(byteArrayOf(), 128) -> ChoiceItem(
                type = ProxyConfig.thirdChoiceType,
                title = application.getString(StringResources.thirdChoiceTitle),
                content = application.getString(StringResources.thirdChoiceContent),
                key = key
            )

            else -> ChoiceItem(
                type = 0,
                title = "",
                content = "",
                key = key
            )
        }
    }
}
