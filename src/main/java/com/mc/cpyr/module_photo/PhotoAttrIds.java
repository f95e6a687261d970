/*
 * Holds style attribute constants: six index values covering 0 to 5, and an array of six attribute
 * resource IDs whose positions those indexes can address.
 */
package com.mc.cpyr.module_photo;

/**
 * 拍照模块样式属性（属性索引与属性ID数组）
 */
public final class PhotoAttrIds {
    public static final int ATTR_MODE = 1;
    public static final int ATTR_SCALE = 4;
    public static final int ATTR_SIZE = 2;
    public static final int ATTR_COLOR = 3;
    public static final int ATTR_ALPHA = 5;
    public static final int ATTR_NONE = 0;
    
    // 属性ID数组（用于TypedArray）
    public static final int[] ATTR_IDS = {
        2130969397,
        2130969398,
        2130969402,
        2130969403,
        2130969404,
        2130969657
    };
}
