package com.mc.cpyr.lib_common;

/** Style resource ids of this module. */
public final class StyleIds {
    /**
     * Callers get these values copied in at compile time, so a change needs those callers
     * recompiled.
     */
    public final static int styleId1 = 2131886427;
    public final static int styleId2 = 2131886233;
    public final static int styleId3 = 2131886312;

}
