package app.weather.model

import com.google.gson.annotations.SerializedName

class DailyEntry : DailyIndex.DateWithDesc() {
    @SerializedName("date")
    private val date: String = ""

}
