/*
 * Six drawable resource ids as int literals; each must equal the id of a drawable in the packaged
 * resource table, since nothing here looks them up by name.
 */
package com.mc.cpyr.lib_common;

/** Drawable resource ids of this module. */
public final class DrawableIds {

    public final static int drawableId1 = 2131231784;
    public final static int drawableId2 = 2131231792;
    public final static int drawableId3 = 2131231785;
    public final static int drawableId4 = 2131231782;
    public final static int drawableId5 = 2131231788;
    public final static int drawableId6 = 2131231783;
}
