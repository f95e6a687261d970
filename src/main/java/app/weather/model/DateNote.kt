/*
 * StoreBuilder.ComfortIndex fields plus a private date string, empty by default.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

class DateNote : StoreBuilder.ComfortIndex() {
    @SerializedName("date")
    private val date: String = ""
}
