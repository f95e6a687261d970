/*
 * StoreBuilder.UltravioletIndex fields plus a private date string, empty by default.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

class DateStamp : StoreBuilder.UltravioletIndex() {
    @SerializedName("date")
    private val date: String = ""
}
