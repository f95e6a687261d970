/*
 * StoreBuilder.CarWashIndex fields plus a private date string, empty when absent.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

class DateRecord : StoreBuilder.CarWashIndex() {
    @SerializedName("date")
    private val date: String = ""
}
