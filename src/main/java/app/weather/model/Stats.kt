/*
 * Generic max, min and avg values on top of DateBase; each stays null when its key is absent.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

open class Stats<T> : DateBase() {
    @SerializedName("max")
    val max: T? = null
    @SerializedName("min")
    val min: T? = null
    @SerializedName("avg")
    val avg: T? = null
}
