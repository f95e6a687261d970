/*
 * Eight animation resource ids held as int literals, which Java inlines into calling classes as
 * compile-time constants, so a changed value takes effect only once those callers are rebuilt.
 */
package com.mc.cpyr.lib_common;

/** Animation resource ids of this module. */
public final class AnimIds {

    /**
     * Field order does not follow numeric order: animId5 holds the smallest value and animId3 the
     * largest.
     */
    public final static int animId1 = 2130772014;

    public final static int animId2 = 2130772017;

    public final static int animId3 = 2130772019;

    public final static int animId4 = 2130772015;

    public final static int animId5 = 2130772012;

    public final static int animId6 = 2130772016;

    public final static int animId7 = 2130772018;

    public final static int animId8 = 2130772013;

}
