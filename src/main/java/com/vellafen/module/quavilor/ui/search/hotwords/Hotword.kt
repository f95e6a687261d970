/*
 * Holds one hotword entry that Gson fills from the keyword and searches JSON fields.
 */
package com.vellafen.module.quavilor.ui.search.hotwords

import com.google.gson.annotations.SerializedName

class Hotword {

    @SerializedName("keyword")
    val keyword: String = ""

    @SerializedName("searches")
    private val searches: Long = 0
}
