package app.config.xml.xdd

import app.config.xml.XmlConfigLoader
import java.io.InputStream

/** An XML config read from an asset: the entries under its root tag, looked up by name. */
class XddConfig(private val assetName: String, override val rootTag: String) : XmlConfigLoader() {

    override fun openStream(): InputStream = context.assets.open(assetName)

    companion object {
        fun create(assetName: String, rootTag: String) = XddConfig(assetName, rootTag)
    }
}
