/*
 * A Gson model for the result payload. topwords stays null when the field is absent.
 */
package com.vellafen.module.quavilor.ui.search.hotwords

import com.google.gson.annotations.SerializedName

class HotwordsResult {

    @SerializedName("topwords")
    val topwords: MutableList<Hotword>? = null
}
