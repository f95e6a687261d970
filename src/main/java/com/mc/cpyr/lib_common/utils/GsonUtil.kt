/*
 * Wraps Gson for converting between JSON and objects, using a new Gson per call and returning null
 * or an empty string instead of failing on null input.
 */
package com.mc.cpyr.lib_common.utils

import com.google.gson.Gson
import java.lang.reflect.Type

object GsonUtil {

    fun <T> fromJson2(json: String?, type: Type?): T? {
        return if (json != null && type != null) {
            // Malformed JSON is caught here, so callers get null just as they would for a null
            // json or type.
            try {
                val gson = Gson()
                gson.fromJson(json, type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
    }
    fun toJson2(obj: Any?): String {
        if (obj == null) return ""
        val gson = Gson()
        return gson.toJson(obj)
    }


}
