/*
 * Gson model of sunrise and sunset, each wrapping a time string; both wrappers start non-null with
 * an empty time.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

/**
 * 天象信息
 */
open class Astro {
    @SerializedName("sunrise")
    val sunrise: Sunrise = Sunrise() //日出

    @SerializedName("sunset")
    val sunset: Sunset = Sunset() //日落


    class Sunrise {
        @SerializedName("time")
        val time: String = "" //日出时间
    }

    class Sunset {
        @SerializedName("time")
        val time: String = "" //日落时间
    }
}
