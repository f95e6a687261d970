/*
 * Holds one shared integer default, DEFAULT_COUNT, set to 4.
 */
package com.mc.cpyr.module_photo;

public class PhotoDefaults {

    /**
     * 默认值常量
     */
    public static final int DEFAULT_COUNT = 4;
}
