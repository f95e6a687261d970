package app.weather.model

import com.google.gson.annotations.SerializedName

class LifeIndex {
    @SerializedName("ultraviolet")
    val ultraviolet: List<UltravioletIndex>? = null
    @SerializedName("carWashing")
    val carWashing: List<CarWashingIndex>? = null
    @SerializedName("dressing")
    val dressing: List<DressingIndex>? = null
    @SerializedName("comfort")
    val comfort: List<ComfortIndex>? = null
    @SerializedName("coldRisk")
    val coldRisk: List<DailyEntry>? = null
}
