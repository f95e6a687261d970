/*
 * Gson model of an air-quality payload with a "local" and a "nearest" reading, each in a nested
 * class whose private fields are set only by deserialization. Both readings start as empty
 * instances, so an absent key leaves zero intensity and empty strings.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

class AirQualityBundle {
    @SerializedName("local") private var local: LocalReading = LocalReading()

    @SerializedName("nearest") private var nearest: NearestReading = NearestReading()

    /**
     * Unlike LocalReading, this adds a distance and has no datasource.
     */
    class NearestReading {
        @SerializedName("intensity") private var intensity: Float = 0f

        @SerializedName("distance") private var distance: Float = 0f

        @SerializedName("status") private var status: String = ""
    }

    class LocalReading {
        @SerializedName("intensity") private var intensity: Float = 0f

        @SerializedName("status") private var status: String = ""

        @SerializedName("datasource") private var datasource: String = ""
    }
}
