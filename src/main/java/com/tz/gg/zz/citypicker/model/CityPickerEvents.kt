package com.tz.gg.zz.citypicker.model

/** Posted to the city picker with a message. */
class CityPickerMessageEvent(val message: String)

/** Posted when the city picker closes without a pick. */
class CityPickerClosedEvent
