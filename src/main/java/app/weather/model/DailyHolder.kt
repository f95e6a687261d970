/*
 * Adds a daily payload of type T, null when absent, to Summary's fields.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

class DailyHolder<T> : Summary<T>() {
    @SerializedName("daily")
    val daily: T? = null
}
