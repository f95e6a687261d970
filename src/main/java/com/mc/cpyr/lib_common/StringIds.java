package com.mc.cpyr.lib_common;

/** String resource ids of this module. */
public final class StringIds {
    /**
     * Callers get this value copied in at compile time, so a change needs those callers
     * recompiled.
     */
    public final static int stringId1 = 2131820558;

}
