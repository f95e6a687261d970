/*
 * Gives ValueHolder a private date string that stays empty when absent.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

/**
 * 通用 date
 */
open class DateBase {
    @SerializedName("date")
    private val date: String = ""
}
