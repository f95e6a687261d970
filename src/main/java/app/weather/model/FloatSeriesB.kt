/*
 * The same Float specialization of Stats as FloatSeriesA, under its own name.
 */
package app.weather.model

class FloatSeriesB : Stats<Float>()
