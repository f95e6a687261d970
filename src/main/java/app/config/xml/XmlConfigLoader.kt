/*
 * Loads a flat list of name/value entries from an XML stream whose root element must match
 * rootTag. Subclasses supply the stream, and fromAsset builds a loader that reads an asset file.
 * Reading entries triggers load while the list is still empty. getValue goes through entries
 * before it reads the key map. load parses the root's children and then swaps the list and the
 * lookup map together under a lock on the loader.
 */
package app.config.xml

import android.content.Context
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.base.context.AppContextHolder as AppContext
import com.dn.vi.app.cm.logger.AppLogger
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import java.io.InputStream
import java.io.InputStreamReader

abstract class XmlConfigLoader {

    /** 根元素标签名，用于校验 XML 结构；由子类 override 声明。 */
    abstract val rootTag: String

    data class Entry(val name: String, var value: String)

    /**
     * While the list is empty, every read retries load, so an empty or failing document is
     * re-parsed on each access. Exceptions are logged rather than thrown, which leaves the list
     * empty.
     */
    var entries: List<Entry> = ArrayList()
        private set
        get() {
            // 延迟加载
            if (field.isEmpty()) {
                try {
                    load()
                } catch (e: Exception) {
                    AppLogger.logException(
                        e,
                        ByteDecoder.decode(byteArrayOf(), 194) + rootTag + StringDecryptor.decrypt(byteArrayOf(), 110)
                    )
                }
            }
            return field
        }

    /**
     * Maps each entry name to its Entry. With duplicate names the later element wins, because load
     * inserts the entries in document order.
     */
    private var entriesByKey = HashMap<String, Entry>(16)

    abstract fun openStream(): InputStream

    /**
     * Touching entries first forces the lazy load. A key that is not present yields an empty
     * string.
     */
    fun getValue(key: String): String = entries.let { entriesByKey[key]?.value ?: "" }

    protected val context: Context
        get() = AppContext.getContext()

    fun load() {
        val factory = XmlPullParserFactory.newInstance()
        val parser = factory.newPullParser()
        parser.setFeature(StringDecryptor.decrypt(byteArrayOf(), 172), false)

        openStream().use { input ->
            InputStreamReader(input, ByteDecoder.decode(byteArrayOf(), 13)).use { reader ->
                parser.setInput(reader)

                // 跳过 XML 声明前空白，直接开始
                while (parser.next() != XmlPullParser.START_TAG) {
                    // 跳过注释、DOCTYPE 等
                }

                val result = parseEntries(parser)
                synchronized(this) {
                    entries = result
                    entriesByKey.clear()
                    for (i in result) entriesByKey[i.name] = i
                }
            }
        }
    }

    /**
     * A start tag opens an entry named after the element, a text event sets its value, and the
     * next end tag closes the entry into the list. For example, root containing a with text 1
     * followed by an empty b gives a=1 and b with an empty value.
     */
    private fun parseEntries(parser: XmlPullParser): List<Entry> {
        parser.require(XmlPullParser.START_TAG, null, rootTag)
        val list = ArrayList<Entry>()
        var currentEntry: Entry? = null

        while (true) {
            val event = parser.next()
            if (event == XmlPullParser.END_TAG && parser.name == rootTag) break

            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    // skipSubtree consumes the nested element's children and returns with the
                    // parser on that element's matching end tag.
                    if (currentEntry != null) {
                        // 跳过子元素，只取文本
                        skipSubtree(parser)
                    }
                    currentEntry = Entry(parser.name, "")
                }

                XmlPullParser.TEXT -> {
                    // Text arriving when no entry is open, such as whitespace between elements, is
                    // ignored. A later text event for the same entry replaces the earlier value.
                    currentEntry?.value = parser.text ?: ""
                }

                XmlPullParser.END_TAG -> {
                    currentEntry?.let { list.add(it) }
                    currentEntry = null
                }
            }
        }

        return list
    }

    /** 跳过当前 START_TAG 及其所有子节点，到达对应的 END_TAG */
    private fun skipSubtree(parser: XmlPullParser) {
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException()
        }
        // Depth starts at one for the current element, rises on each start tag and falls on each
        // end tag, reaching zero at the matching end tag.
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.START_TAG -> depth++
                XmlPullParser.END_TAG -> depth--
            }
        }
    }

    companion object {
        /** 创建从 assets 中读取 XML 的加载器。 */
        fun fromAsset(assetName: String, rootTag: String): XmlConfigLoader =
            AssetXmlConfigLoader(assetName, rootTag)
    }


    private class AssetXmlConfigLoader(
        private val assetName: String,
        override val rootTag: String,
    ) : XmlConfigLoader() {

        /**
         * A new stream is opened on every load, and load closes it through use.
         */
        override fun openStream(): InputStream = context.assets.open(assetName)
    }
}
