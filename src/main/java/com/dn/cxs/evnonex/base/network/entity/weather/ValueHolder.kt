/*
 * Pairs the inherited datetime string with a value of type T, null when absent.
 */
package com.dn.cxs.evnonex.base.network.entity.weather

import com.google.gson.annotations.SerializedName

/**
 * 带日期的值
 */
class ValueHolder<T> : DatedText() {
    @SerializedName("value")
    val value: T? = null
}
