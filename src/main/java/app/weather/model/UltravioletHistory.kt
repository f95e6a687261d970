package app.weather.model

/**
 * Stats specialised to AirQuality.AqiIndex, adding no members.
 */
class UltravioletHistory : Stats<AirQuality.AqiIndex>()
