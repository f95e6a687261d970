/*
 * Names drawable resource IDs for the photo module: seven icon IDs written as fixed integers, plus
 * three fields taken from the generated R.drawable class. The two switch background fields point
 * at the flash on and flash off drawables.
 */
package com.mc.cpyr.module_photo;

/**
 * 拍照模块Drawable图标ID
 */
public final class PhotoDrawableIds {
    public static final int ICON_CAPTURE = 2131232141;
    public static final int ICON_FLASH = 2131232144;
    public static final int ICON_GRID = 2131232142;
    public static final int ICON_BACK = 2131232135;
    public static final int ICON_SWITCH = 2131232143;
    public static final int ICON_TIMER = 2131232146;
    public static final int ICON_CLOSE = 2131232136;
    public static final int tab_divider = R.drawable.tab_divider;
    public static final int switchFrontBackground = R.drawable.camera_flash_on;
    public static final int switchBackBackground = R.drawable.camera_flash_off;
}
