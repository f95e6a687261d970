/*
 * Astro sun times plus a private date string, empty when missing.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

/**
 * 太阳升降
 */
class DateEntry : Astro() {
    @SerializedName("date")
    private val date: String = ""
}
