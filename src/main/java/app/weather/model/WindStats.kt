/*
 * A concrete subclass lets Gson resolve T as Wind for max, min and avg.
 */
package app.weather.model

class WindStats : Stats<Wind>()
