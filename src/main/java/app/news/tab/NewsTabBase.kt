package app.news.tab

import androidx.fragment.app.Fragment
import app.security.decrypt.ByteDecoder
import com.tz.gg.kits.newtab.item.TabItem

/**
 * Base of the news tab: its key; the page comes from [createFragmentAsync].
 */
abstract class NewsTabBase : TabItem() {
    override fun getKey(): String {
        return ByteDecoder.decode(byteArrayOf(), 29)
    }

    override fun createFragment(): Fragment? {
        return null
    }
}
