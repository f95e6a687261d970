/*
 * Links every AbstractEntry to one of five binders. It matches the entry's summary against decoded
 * constants, and otherwise falls back to the item count and a stored flag.
 */
package com.tz.gg.zz.feed.item

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.tz.gg.feed.pager.AbstractEntry
import com.tz.gg.feed.pager.FlagPrefs
import kotlin.reflect.KClass

class ItemBinderRegistry {

    // Fallback layout: several images, otherwise chosen by the flag
    private fun selectBinderClass(entry: AbstractEntry): KClass<out ItemViewBinder<AbstractEntry, *>> = when {
        // This is tested first, so an entry with two or more items gets MultiImageBinder whatever
        // the flag holds. With zero or one item, a false flag gives ItemBinder and a true flag
        // gives SingleImageBinder.
        entry.items.size > 1 -> MultiImageBinder::class
        !FlagPrefs.getFlag() -> ItemBinder::class
        else -> SingleImageBinder::class
    }

    fun registerBinders(
        adapter: MultiTypeAdapter,
        listener: OnItemClickListener
    ) {
        // The linker may return only classes among the binders passed to to(). Its branches are
        // tested top to bottom, and the first equal value wins.
        adapter.register(AbstractEntry::class)
            .to(
                ItemBinder(listener),
                MultiImageBinder(listener),
                ArticleItemViewBinder(listener),
                SingleImageBinder(listener),
                TextItemViewBinder(listener)
            ).withKotlinClassLinker { _, entry ->
                when (entry.summary) {
                    StringDecryptor.decrypt(byteArrayOf(), 154) -> ArticleItemViewBinder::class
                    ByteDecoder.decode(byteArrayOf(), 200) -> SingleImageBinder::class
                    ByteDecoder.decode(byteArrayOf(), 208) -> selectBinderClass(entry)
                    ByteDecoder.decode(byteArrayOf(), 230) -> TextItemViewBinder::class
                    else -> selectBinderClass(entry)
                }
            }
    }
}
