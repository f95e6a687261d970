/*
 * Gson model for one wind reading; direction and speed default to zero when absent.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

open class Wind {
    @SerializedName("direction")
    val direction: Float = 0.toFloat()
    @SerializedName("speed")
    val speed: Float = 0.toFloat()
}
