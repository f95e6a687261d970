/*
 * Groups five daily life-index lists that Gson parses, one per JSON key. Each list has its own
 * record type. A key missing from the payload leaves its list null, so callers must check for
 * null.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

class LifeIndex {
    @SerializedName("ultraviolet")
    val ultraviolet: List<DateStamp>? = null
    @SerializedName("carWashing")
    val carWashing: List<DateRecord>? = null
    @SerializedName("dressing")
    val dressing: List<DressingRecord>? = null
    @SerializedName("comfort")
    val comfort: List<DateNote>? = null
    @SerializedName("coldRisk")
    val coldRisk: List<DailyEntry>? = null
}
