/*
 * Gives Gson the JSON name for each field. A field with ConfigKey is named by passing the
 * annotation value to AppProxyResolver.resolve; other fields, or a null result, keep their Kotlin
 * name.
 */
package com.tz.gg.appproxy.config.bean

import com.google.gson.FieldNamingStrategy
import com.tz.gg.appproxy.config.AppProxyResolver
import java.lang.reflect.Field

// gson processor
class AnnotatedFieldNamingStrategy : FieldNamingStrategy {
    override fun translateName(field: Field): String {
        val anTation = field.declaredAnnotations.find { an -> an is ConfigKey }
        val resolveKey = (anTation as? ConfigKey)?.let {
            AppProxyResolver.resolve(it.value)
        }
        return resolveKey ?: field.name
    }
}
