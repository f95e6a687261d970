/*
 * Provides one FragmentRouter instance that passes fragment creation and availability checks to
 * the FragmentFactory returned by getValue, logging each call through FragmentLogger. With no
 * factory held, createFragment logs a warning and returns null, and checkAvailable logs a warning
 * and gives false to the consumer, so callers always get an answer. Being a FragmentFactory
 * itself, it can stand wherever a factory is expected.
 */
package com.vellafen.api.ui.fragment

import androidx.fragment.app.Fragment
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.vellafen.api.base2.ValueHolder
import com.vellafen.api.media.Consumer

class FragmentRouter private constructor() : ValueHolder<FragmentFactory>(), FragmentFactory {

    companion object {
        private val lazyInstance: Lazy<FragmentRouter> = lazy { FragmentRouter() }

        init {
            StringDecryptor.decrypt2(byteArrayOf(), 134)
        }

        private fun loadInstance() = lazyInstance.value

        fun getInstance() = loadInstance()
    }

    override fun createFragment(
        index: Int,
        hostTag: String
    ): Fragment? {
        FragmentLogger.info(
            ByteDecoder.decode(byteArrayOf(), 49),
            StringDecryptor.decrypt2(byteArrayOf(), 158) + index
        )
        // Read once into a local, so the null check and the delegated call see the same factory
        // even if the held value changes in between.
        val factory = getValue()
        return if (factory == null) {
            FragmentLogger.warn(
                ByteDecoder.decode(byteArrayOf(), 178),
                StringDecryptor.decrypt2(byteArrayOf(), 89)
            )
            null
        } else {
            factory.createFragment(index, hostTag)
        }
    }

    override fun checkAvailable(consumer: Consumer<Boolean>) {
        FragmentLogger.info(
            StringDecryptor.decrypt2(byteArrayOf(), 93),
            StringDecryptor.decrypt2(byteArrayOf(), 234)
        )
        val factory = getValue()
        if (factory == null) {
            FragmentLogger.warn(
                StringDecryptor.decrypt2(byteArrayOf(), 49),
                StringDecryptor.decrypt2(byteArrayOf(), 152)
            )
            consumer.accept(false)
        } else {
            factory.checkAvailable(consumer)
        }
    }
}
