/*
 * Adds a date string, empty by default, to StoreBuilder.ColdRiskIndex's fields.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

class DailyEntry : StoreBuilder.ColdRiskIndex() {
    @SerializedName("date")
    private val date: String = ""

}
