/*
 * Open generic base whose only field maps the primary key, empty by default.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

open class Summary<T> {
    @SerializedName("primary")
    private val primary: String = ""
}
