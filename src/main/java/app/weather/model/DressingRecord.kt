/*
 * DressingIndex entry extended with a Gson-mapped "date" string, empty by default.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

class DressingRecord : StoreBuilder.DressingIndex() {
    @SerializedName("date")
    private var date:String=""
}
