package app.weather.model

import com.google.gson.annotations.SerializedName

class SkyconTrend {
    @SerializedName("temperature")
    val temperature: List<TemperatureEntry>? = null
    @SerializedName("skycon")
    private val skycon: List<ValueEntry<String>>? = null
    @SerializedName("skycon_08h_20h")
    val skycon08h20h: List<ValueEntry<String>>? = null
    @SerializedName("status")
    private val status: String = ""
}
