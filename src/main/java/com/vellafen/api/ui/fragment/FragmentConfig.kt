/*
 * Keeps one lazily created, process-wide FragmentConfig holding settings, a LiveData of ad request
 * results and a string-keyed listener registry. Font-scale reads and writes are forwarded to
 * oooO0Ooo.oooO0Ooo(), which the constructor also calls once. register and findEntry share one
 * map, so registering an existing key replaces its listener.
 */
package com.vellafen.api.ui.fragment

import androidx.appcompat.widget.fontscale.oooO0Ooo
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import app.security.decrypt.StringDecryptor
import com.vellafen.api.media.Resource
import com.vellafen.api.ad.model.AdLifecycleListener
import com.vellafen.api.ad.model.AdRequestState

class FragmentConfig {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still build a single
         * instance.
         */
        private val lazyInstance: Lazy<FragmentConfig> = lazy { FragmentConfig() }

        init {
            StringDecryptor.decrypt2(byteArrayOf(), 109)
        }

        private fun loadInstance() = lazyInstance.value

        fun getInstance() = loadInstance()

        @get:JvmName("instance")
        val instance get() = loadInstance()
    }

    init {
        oooO0Ooo.oooO0Ooo().o0O0OooO()
    }

    var level = 3

    var mode = 1

    var enabled = false

    val timeoutMillis = 180000L

    val counter = 0

    val ready = true

    private val resultLiveData = MutableLiveData<Resource<AdRequestState>>()

    val results: MutableLiveData<Resource<AdRequestState>>
        get() {
            return resultLiveData
        }

    val currentResult
        get() = results.value?.data

    val fontScaleLevel
        get() = oooO0Ooo.oooO0Ooo().oooO0Ooo()

    private val registry: MutableMap<String, AdLifecycleListener> = ArrayMap()

    fun setFontScale(level: Int): FragmentConfig {
        oooO0Ooo.oooO0Ooo().oo00oOOo(level)
        return this
    }

    fun register(key: String, listener: AdLifecycleListener): FragmentConfig {
        registry[key] = listener
        return this
    }

    fun findEntry(key: String): AdLifecycleListener? {
        return registry[key]
    }
}
