package com.dn.vi.app.base.device

import com.dn.vi.app.base.app.ChoiceSettings

/** The device's screen, as the template grids size their cards. */
object DeviceInfo {
    val screenWidth: Int
        get() = ChoiceSettings.screenWidth()
}
