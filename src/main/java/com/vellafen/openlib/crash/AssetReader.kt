package com.vellafen.openlib.crash

import app.config.xml.XmlConfigLoader
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import java.io.InputStream

class AssetReader : XmlConfigLoader() {
    override fun openStream(): InputStream {
        return context.assets.open(ByteDecoder.decode(byteArrayOf(), 255))
    }

    override val rootTag: String
        get() = StringDecryptor.decrypt(byteArrayOf(), 59)

    companion object {
        private val SINGLETON by lazy {
            AssetReader().apply { entries }
        }

        fun getInstance() = SINGLETON
    }
}
