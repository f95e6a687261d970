/*
 * Fixes Stats to Float, so Gson gets a concrete, non-generic type.
 */
package app.weather.model

class FloatSeriesA : Stats<Float>()
