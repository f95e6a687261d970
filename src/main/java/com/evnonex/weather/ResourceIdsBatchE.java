/*
 * Keeps eight numbered literals and two platform colour ids as static constants.
 */
package com.evnonex.weather;

public final class ResourceIdsBatchE {

    public static final int id1 = 2131100143;
    public static final int id2 = 2131100146;
    public static final int id3 = 2131100216;
    public static final int id4 = 2131100144;
    public static final int id5 = 2131099730;
    public static final int id6 = 2131100145;
    public static final int id7 = 2131100215;
    public static final int id8 = 2131100142;
    /**
     * These are platform ids from android.R.color, not colour values, and must be resolved, for
     * example with getColor, before painting.
     */
    public static final int white = android.R.color.white;
    public static final int black = android.R.color.black;
}
