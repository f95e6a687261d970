package com.vellafen.api.network.converter

import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The JSON converter of the app's Retrofit services.
 */
object ConverterProvider {
    fun provide(): Converter.Factory = GsonConverterFactory.create()
}
