/*
 * Gathers ten numbered literals and one string resource id as static constants read without an
 * instance.
 */
package com.evnonex.weather;

/** Resource id constants. */
public final class ResourceIdsBatchD {
    public static final int id1 = 2131886390;
    public static final int id2 = 2131886560;
    public static final int id3 = 2131886562;
    public static final int id4 = 2131886391;
    public static final int id5 = 2131886387;
    public static final int id6 = 2131886563;
    public static final int id7 = 2131886559;
    public static final int id8 = 2131886561;
    public static final int id9 = 2131886388;
    public static final int id10 = 2131886687;
    /**
     * This is a string resource id, not text, and it must be resolved, for example with getString,
     * before display.
     */
    public static final int locationFailed = R.string.home_location_failed;
}
