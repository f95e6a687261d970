/*
 * Turns a JSON response text into a Result holding the midpoint of two coordinate pairs. parse
 * runs a chain of checks: empty input, unparsable or non-object JSON, missing fields, wrong
 * separator counts and non-numeric parts. Each failure returns the Result still at status 0 with
 * zero coordinates, and all failures but the non-numeric one are logged first. Status becomes 1
 * only after every check passes.
 */
package app.network.client

import android.text.TextUtils
import android.util.Log
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tz.gg.kits.logs.Log2

class ResponseParser {
    companion object {
        init {
            ByteDecoder.decode(byteArrayOf(), 89)
        }

        fun parse(response: String?): Result {
            // This single Result is what every early return hands back, so callers can tell
            // failure only by status 0.
            val gpsInfo = Result(0)

            if (TextUtils.isEmpty(response)) {
                Log2.logInfo(StringDecryptor.decrypt2(byteArrayOf(), 157), StringDecryptor.decrypt2(byteArrayOf(), 235))
                return gpsInfo
            }

            Log2.logInfo(ByteDecoder.decode(byteArrayOf(), 214), StringDecryptor.decrypt2(byteArrayOf(), 161) + response)

            val jsonElement: JsonElement
            val jsonObject: JsonObject

            try {
                jsonElement = JsonParser.parseString(response)
                // asJsonObject throws for a JSON array or primitive, so non-object input also ends
                // in the catch below.
                jsonObject = jsonElement.asJsonObject
            } catch (e: Exception) {
                Log.d(ByteDecoder.decode(byteArrayOf(), 123), StringDecryptor.decrypt2(byteArrayOf(), 209) + e.message)
                return gpsInfo
            }

            // A missing key gives null through the safe call, and null then fails the emptiness
            // check below.
            val status = jsonObject.get(StringDecryptor.decrypt2(byteArrayOf(), 131))?.asString
            val loc = jsonObject.get(ByteDecoder.decode(byteArrayOf(), 237))?.asString

            if (TextUtils.isEmpty(status) || TextUtils.isEmpty(loc)) {
                Log2.logInfo(ByteDecoder.decode(byteArrayOf(), 248), ByteDecoder.decode(byteArrayOf(), 13) + response)
                return gpsInfo
            }

            gpsInfo.validate(status!!)
            // Kotlin's split keeps empty parts, so "a|b|c" gives three parts and fails, while "a|"
            // gives two parts and fails later on the empty second point.
            val coordinates = loc!!.split('|')

            if (coordinates.size != 2) {
                Log2.logInfo(StringDecryptor.decrypt2(byteArrayOf(), 132), StringDecryptor.decrypt2(byteArrayOf(), 26) + loc)
                return gpsInfo
            }

            val startPoint = coordinates[0]
            val endPoint = coordinates[1]
            val startCoords = startPoint.split(",")

            // Only the first point is split on a comma; the second point is split on a decoded
            // separator.
            val endCoords = endPoint.split(ByteDecoder.decode(byteArrayOf(), 232))

            if (startCoords.size != 2 || endCoords.size != 2) {
                Log2.logInfo(StringDecryptor.decrypt2(byteArrayOf(), 188), StringDecryptor.decrypt2(byteArrayOf(), 132) + loc)
                return gpsInfo
            }

            // a part that is no number gives the empty result
            val lngSum = (startCoords[0].toDoubleOrNull() ?: return gpsInfo) + (endCoords[0].toDoubleOrNull() ?: return gpsInfo)
            var latSum = (startCoords[1].toDoubleOrNull() ?: return gpsInfo) + (endCoords[1].toDoubleOrNull() ?: return gpsInfo)

            // Continuing the example, 44 / 2.0 gives latitude 22.0 and 22 / 2.0 gives longitude
            // 11.0: a plain arithmetic mean of the two points.
            latSum /= 2.0

            val lng = lngSum / 2.0

            gpsInfo.latitude = latSum
            gpsInfo.longitude = lng
            gpsInfo.status = 1
            return gpsInfo
        }
    }

    class Result(var status: Int) {
        var latitude: Double = 0.0
        var longitude: Double = 0.0

        // Accepts the status text; it is not stored.
        fun validate(status: String) {
        }

        /**
         * Only status is compared, so two Results with the same status but different coordinates
         * are equal. hashCode uses status too, which keeps it consistent with equals.
         */
        override fun equals(obj: Any?): Boolean {
            if (this === obj) {
                return true
            }
            if (obj !is Result) {
                return false
            }

            return this.status == obj.status
        }

        override fun hashCode(): Int {
            return status
        }

        /**
         * The text holds only the status, placed between two decoded strings; it shows no
         * coordinates.
         */
        override fun toString(): String {
            return StringDecryptor.decrypt2(byteArrayOf(), 5) +
                    status +
                    ByteDecoder.decode(byteArrayOf(), 106)
        }
    }
}
