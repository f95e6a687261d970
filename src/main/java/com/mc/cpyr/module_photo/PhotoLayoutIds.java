/*
 * Names layout resource IDs: eight written as fixed integers, plus activity_gallery, which is
 * taken from the generated R.layout class instead of being written as a number.
 */
package com.mc.cpyr.module_photo;

/**
 * 拍照模块布局ID
 */
public final class PhotoLayoutIds {
    public static final int LAYOUT_CAMERA = 2131559053;
    public static final int LAYOUT_FILTER = 2131559056;
    public static final int LAYOUT_SETTINGS = 2131559058;
    public static final int LAYOUT_PREVIEW = 2131559054;
    public static final int LAYOUT_MAIN = 2131559051;
    public static final int LAYOUT_ITEM = 2131559055;
    public static final int LAYOUT_DIALOG = 2131559057;
    public static final int LAYOUT_ROOT = 2131559052;
    public static final int activity_gallery = R.layout.activity_gallery;
}
