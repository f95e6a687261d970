/*
 * Envelope whose result is a DailyHolder, so the payload sits at result.daily.
 */
package app.weather.model

class DailyApiResponse<T> : ApiResponse<DailyHolder<T>>()
