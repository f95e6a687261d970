/*
 * Gson model of an air-quality block: pollutant levels default to 0f, and the nested AqiIndex and
 * AirDescription stay null when their keys are missing. Only aqi, and inside it only chn, can be
 * read from outside.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

/**
 * 空气质量
 */
 class AirQuality {
    @SerializedName("o3")
    private val o3 = 0f // 臭氧浓度

    @SerializedName("co")
    private val co /// 一氧化碳浓度
            = 0f

    @SerializedName("description")
    private val description: AirDescription? = null

    @SerializedName("so2")
    private val so2: Float = 0f // 二氧化硫浓度

    @SerializedName("pm25")
    private val pm25 /// PM2.5 浓度
            = 0f

    @SerializedName("no2")
    private val no2 /// 二氧化氮浓度
            = 0f

    @SerializedName("aqi")
    val aqi: AqiIndex? = null

    @SerializedName("pm10")
    private val pm10 /// PM10 浓度
            = 0f

    /**
     * Index values keyed by standard; callers can reach only chn.
     */
    class AqiIndex {
        @SerializedName("chn")
        val chn: Float = 0f

        @SerializedName("usa")
        private val usa: Float = 0f
    }

    class AirDescription {
        @SerializedName("usa")
        private val usa: String = ""

        @SerializedName("chn")
        private val chn: String = ""
    }

}
