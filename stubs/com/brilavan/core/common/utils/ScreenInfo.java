// Stand-in for the outside ad SDK's screen info (com.brilavan): the screen width in pixels.
package com.brilavan.core.common.utils;

import android.content.Context;

public class ScreenInfo {
    private final int width;

    private ScreenInfo(int width) {
        this.width = width;
    }

    public static ScreenInfo from(Context context) {
        return new ScreenInfo(context.getResources().getDisplayMetrics().widthPixels);
    }

    public int getWidth() {
        return width;
    }
}
