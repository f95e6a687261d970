package com.evnonex.weather;

public final class ResourceIdsBatchB {
    /**
     * This is the sole constant here. Recompile its readers after any change.
     */
    public static final int id1 = 2131951887;

    // The style by name, as the location dialogs read it.
    public static final int dialogStyle = R.style.WeatherDialogStyle;
}
