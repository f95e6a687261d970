/*
 * Holds one ad request's id, lifecycle owner, view factory and timing, plus mutable display
 * bookkeeping (source, priority, show count, sort order, extras). Equality and hashing use only
 * the five constructor values, so two entities with the same id, owner, loader and timing are
 * equal even when their priority or source differ. toString and putExtra build their text and map
 * keys through the decoder utilities rather than from string literals.
 */
package com.vellafen.api.biz.ad.entity.ad

import androidx.lifecycle.LifecycleOwner
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.vellafen.api.ui.render.ViewFactory

/**
 * 广告信息
 * ---------------
 * adId: 广告 ID \
 * liveData: 广告结果 \
 * loader: 广告对应的 [ViewFactory] \
 * timestamp: 时间戳 \
 * timeout: 超时时间
 */
class AdEntity(
    val adId: String,
    val liveData: LifecycleOwner? = null,
    var loader: ViewFactory? = null,
    var timestamp: Long = 0L,
    private val timeout: Int = 0
) {
    var source = AdSource.UNKNOWN
    var priority = 0
    var showCount = 0
    var sortOrder = 0
    /**
     * Stays null until the first putExtra call creates the map; outside code can read it but not
     * replace it.
     */
    var extras: HashMap<String, String>? = null
        private set

    fun putExtra(key: String, value: String) {
        if (extras == null) {
            extras = HashMap()
        }
        extras?.put(StringDecryptor.decrypt2(byteArrayOf(), 154), key)
        extras?.put(ByteDecoder.decode(byteArrayOf(), 107), value)
    }

    override fun toString(): String {
        // The owner and loader appear only as present or absent booleans, and priority, showCount
        // and extras are left out of the text.
        return StringDecryptor.decrypt2(byteArrayOf(), 176) +
                "$adId" + StringDecryptor.decrypt2(
            byteArrayOf(),
            210
        ) + "${liveData != null}" + StringDecryptor.decrypt2(
            byteArrayOf(),
            182
        ) + "${loader != null}" + StringDecryptor.decrypt2(
            byteArrayOf(),
            184
        ) + "$timestamp" + StringDecryptor.decrypt2(
            byteArrayOf(),
            176
        ) + "$timeout" + StringDecryptor.decrypt2(
            byteArrayOf(),
            140
        ) + "$source" + StringDecryptor.decrypt2(
            byteArrayOf(),
            155
        ) + "$sortOrder)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdEntity) return false
        if (adId != other.adId) return false
        if (liveData != other.liveData) return false
        if (loader != other.loader) return false
        if (timestamp != other.timestamp) return false
        return timeout == other.timeout
    }

    /**
     * Because loader and timestamp are var and feed this hash, change them only while the entity
     * is not a key in a hash-based set or map; a null owner or loader contributes 0.
     */
    override fun hashCode(): Int {
        var result = adId.hashCode()
        result = 31 * result + (liveData?.hashCode() ?: 0)
        result = 31 * result + (loader?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + timeout
        return result
    }
}
