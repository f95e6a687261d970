/*
 * Base for timestamped entries; datetime stays empty when the key is missing.
 */
package com.dn.cxs.evnonex.base.network.entity.weather

import com.google.gson.annotations.SerializedName

/**
 * 带日期的文本内容
 */
open class DatedText {
    @SerializedName("datetime")
    val datetime: String = ""
}
