/*
 * Names string resource IDs: four written as fixed integers, and two gallery tab labels taken from
 * the generated R.string class.
 */
package com.mc.cpyr.module_photo;

/**
 * 拍照模块字符串资源ID
 */
public final class PhotoStringIds {
    public static final int STR_CAMERA = 2131886386;
    public static final int STR_SAVE = 2131886470;
    public static final int STR_CANCEL = 2131886132;
    public static final int STR_TITLE = 2131886341;
    public static final int gallery_tab_first = R.string.gallery_tab_first;
    public static final int gallery_tab_second = R.string.gallery_tab_second;
}
