/*
 * Wraps a list of AdItem and looks entries up by a chosen field, with equality and hashing
 * delegated to the list itself.
 */
package com.vellafen.api.biz.ad.entity.ad

import app.security.decrypt.ByteDecoder

class AdItemList(
    val items: List<AdItem>
) {
    /**
     * Field selector: 1 picks type, 2 picks value, and any other number, such as 0 or 3, falls
     * back to id.
     */
    fun getField(item: AdItem, fieldType: Int): String {
        return if (fieldType == 1) item.type
        else if (fieldType == 2) item.value
        else item.id
    }

    fun isType(item: AdItem?): Boolean {
        return item?.type == ByteDecoder.decode(
            byteArrayOf(), 193
        )
    }

    /**
     * Linear scan that returns the first match in list order, so later duplicates are never found;
     * an empty list or no match gives null.
     */
    fun findItem(key: String, fieldType: Int): AdItem? {
        for (item in items) {
            if (getField(item, fieldType) == key) {
                return item
            }
        }
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdItemList) return false
        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }

    override fun toString(): String {
        return ByteDecoder.decode(
            byteArrayOf(), 251
        ) + "$items" + ")"
    }

    companion object
}
