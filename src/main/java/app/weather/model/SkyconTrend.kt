/*
 * Gson model for a trend payload: temperature series, two skycon series and a status string.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

class SkyconTrend {
    @SerializedName("temperature")
    val temperature: List<FloatSeriesB>? = null
    @SerializedName("skycon")
    private val skycon: List<ValueHolder<String>>? = null
    /**
     * Keep this annotation when renaming, because the JSON key's underscores differ from the
     * Kotlin name.
     */
    @SerializedName("skycon_08h_20h")
    val skycon08h20h: List<ValueHolder<String>>? = null
    @SerializedName("status")
    private val status: String = ""
}
