/*
 * Pairs a generic value, null when missing, with the date from DateBase.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

class ValueHolder<T> : DateBase() {
    @SerializedName("value")
    val value: T? = null
}
