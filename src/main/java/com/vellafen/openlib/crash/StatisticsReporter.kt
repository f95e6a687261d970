package com.vellafen.openlib.crash

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.base.context.AppContextHolder
import com.vellafen.openlib.LibConstants
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.pipe.web.WebRouter

object StatisticsReporter {

    private fun getAppTag() = AppContextHolder.readString(LibConstants.TAG_KEY)

    private fun getChannel() = AppProxy.instance.channel

    fun readIntConfig(): Int {
        return AssetReader.getInstance().getValue(ByteDecoder.decode(byteArrayOf(), 126)).toIntOrNull() ?: 1
    }

    fun reportBasicInfo() {
        WebRouter.open(
            null,
            WebRouter.WebConfig(
                "${StringDecryptor.decrypt(byteArrayOf(), 81)}${readIntConfig()}" +
                        "${StringDecryptor.decrypt(byteArrayOf(), 173)}${getAppTag()}" +
                        "${ByteDecoder.decode(byteArrayOf(), 172)}${getChannel()}",
                StringDecryptor.decrypt(byteArrayOf(), 154),
                StringDecryptor.decrypt(byteArrayOf(), 200)
            )
        )
    }

    fun reportFullInfo() {
        WebRouter.open(
            null,
            WebRouter.WebConfig(
                "${ByteDecoder.decode(byteArrayOf(), 202)}${readIntConfig()}" +
                        "${StringDecryptor.decrypt(byteArrayOf(), 231)}${getAppTag()}" +
                        "${StringDecryptor.decrypt(byteArrayOf(), 108)}${getChannel()}",
                StringDecryptor.decrypt(byteArrayOf(), 104),
                StringDecryptor.decrypt(byteArrayOf(), 32)
            )
        )
    }

}
