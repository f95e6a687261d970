/*
 * Two named int constants, 0 and 10, with no further behaviour.
 */
package com.mc.cpyr.lib_common;

public class LimitValues {
    public final static int zeroValue = 0;
    public final static int tenValue = 10;
}
