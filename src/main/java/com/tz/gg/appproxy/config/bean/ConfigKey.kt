package com.tz.gg.appproxy.config.bean

/**
 * Key of a config field in the online config's JSON; resolved by [AnnotatedFieldNamingStrategy].
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class ConfigKey(val value: String)

/** Key of an ad-slot field; resolved like [ConfigKey]. */
typealias SlotName = ConfigKey
