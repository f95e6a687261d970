/*
 * A generic Gson wrapper for one response. result stays null when the JSON has no result field.
 */
package com.vellafen.module.quavilor.ui.search.hotwords

import com.google.gson.annotations.SerializedName

class HotwordsEnvelope<T> {

    @SerializedName("success")
    private val success = 0

    @SerializedName("result")
    var result: T? = null
}
