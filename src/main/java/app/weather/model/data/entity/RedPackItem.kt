package app.weather.model.data.entity

import androidx.annotation.DrawableRes

/** The weather card of the red-packet page: today's weather of the current city, and whether its packet is open. */
data class RedPackItem(
    val primaryInfo: String = "",
    val secondaryInfo: String = "",
    val detailInfo: String = "",
    @DrawableRes val iconRes: Int = 0,
    val lowTemperature: Int = 0,
    val highTemperature: Int = 0,
    val temperature: Int = 0,
    val isActive: Boolean = true,
    val isReceived: Boolean = false,
) {
    fun isEmpty(): Boolean = primaryInfo.isEmpty()
}
