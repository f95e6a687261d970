/*
 * Maps a sky condition code string to an Int icon resource id held on ResourceIdsPrimary. Day and
 * night variants share one icon, and any code not listed falls back to the clear icon, so the call
 * never fails.
 */
package com.dn.defaultweather.icon

import com.evnonex.weather.ResourceIdsPrimary

object SkyConMapper {
    @JvmStatic
    fun getIconResByCode(skyConCode: String): Int {
        // Matching is exact and case-sensitive, so "clear_day" or a code with stray spaces matches
        // no branch and gets the else result.
        return when(skyConCode){
            "CLEAR_DAY"->{
               ResourceIdsPrimary.weatherClear
            }
            "CLEAR_NIGHT"->{
                // Night has no icon of its own here: CLEAR_NIGHT returns the same id as CLEAR_DAY.
                ResourceIdsPrimary.weatherClear
            }
            "PARTLY_CLOUDY_DAY",
            "PARTLY_CLOUDY_NIGHT"->{
                // Both partly-cloudy codes collapse to one icon, so day and night are not told
                // apart for this condition either.
                ResourceIdsPrimary.weatherPartlyCloudy
            }
            "CLOUDY"->{
                ResourceIdsPrimary.weatherCloudy
            }
            "LIGHT_HAZE"->{
                ResourceIdsPrimary.weatherLightHaze
            }
            "MODERATE_HAZE"->{
                ResourceIdsPrimary.weatherModerateHaze
            }
            "HEAVY_HAZE"->{
                ResourceIdsPrimary.weatherHeavyHaze
            }
            "DUST"->{
                ResourceIdsPrimary.weatherDust
            }
            "SAND"->{
                ResourceIdsPrimary.weatherSand
            }
            "WIND"->{
                ResourceIdsPrimary.weatherWind
            }


            //雨
            "LIGHT_RAIN"->{
                ResourceIdsPrimary.weatherLightRain
            }

            "MODERATE_RAIN"->{
                ResourceIdsPrimary.weatherModerateRain
            }

            "HEAVY_RAIN"->{
                ResourceIdsPrimary.weatherHeavyRain
            }

            "STORM_RAIN"->{
                ResourceIdsPrimary.weatherStormRain
            }

            //雪
            "LIGHT_SNOW"->{
                ResourceIdsPrimary.weatherLightSnow
            }

            "MODERATE_SNOW"->{
                ResourceIdsPrimary.weatherModerateSnow
            }

            "HEAVY_SNOW"->{
                ResourceIdsPrimary.weatherHeavySnow
            }

            "STORM_SNOW"->{
                ResourceIdsPrimary.weatherStormSnow
            }


            "FOG"->{
                ResourceIdsPrimary.weatherFog
            }
            else->{
               // Unknown, empty or newer codes land here and show the clear icon, so an unmapped
               // condition looks like clear weather rather than an error.
               ResourceIdsPrimary.weatherClear
            }
        }
    }
}
