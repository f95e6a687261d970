package com.vellafen.api.filecache

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * desc   : json 工具
 */
object JsonUtils {

    /**
     * json 转对象
     * bean = JsonUtils.fromJson<List<A>>(json, object: TypeToken<List<A>>() {}.type)
     * @param type  Object : TypeToken<T>() 可以多重嵌套 Map<String, String>
     */
    fun <T> fromJson(json: String, type: Type): T? {
        var bean: T? = null
        try {
            bean = Gson().fromJson(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bean
    }

    /**
     * json 转 [clazz] 的对象
     */
    fun <T> fromJson(json: String, clazz: Class<T>): T? {
        return fromJson<T>(json, clazz as Type)
    }

    /**
     * 对象转 json
     */
    fun toJson(any: Any): String? {
        var json: String? = null
        try {
            json = Gson().toJson(any)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return json
    }
}
