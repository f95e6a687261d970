/*
 * Immutable ad content entry made of an id, a type and a value, compared and hashed on all three
 * strings.
 */
package com.vellafen.api.biz.ad.entity.ad

import app.security.decrypt.ByteDecoder

/**
 * 广告内容
 * ---------------
 * id: ID \
 * type: 类型 \
 * value: 值
 */
class AdItem(
    val id: String,
    val type: String,
    val value: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdItem) return false
        if (id != other.id) return false
        if (type != other.type) return false
        if (value != other.value) return false
        return true
    }

    /**
     * The fields are folded in with factor 31 in the order id, type, value, so swapping type and
     * value usually changes the hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    /**
     * Three decoded fragments, each followed by one field, then a closing parenthesis.
     */
    override fun toString(): String {
        return ByteDecoder.decode(
            byteArrayOf(), 6
        ) + "$id" + ByteDecoder.decode(
            byteArrayOf(),
            250
        ) + "$type" + ByteDecoder.decode(
            byteArrayOf(),
            182
        ) + "$value)"
    }
}
