// Stand-in for the outside ad SDK's config manager (com.brilavan kinetic): the screen orientation of the device's
// configuration (1 portrait, 2 landscape).
package com.brilavan.core.kinetic.config;

import android.content.res.Resources;

public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public int getOrientation() {
        return Resources.getSystem().getConfiguration().orientation;
    }
}
