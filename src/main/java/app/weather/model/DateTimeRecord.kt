/*
 * Adds a Gson-mapped "datetime" string, empty by default, to Wind's fields.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

class DateTimeRecord : Wind() {

    @SerializedName("datetime") private var datetime: String = ""
}
