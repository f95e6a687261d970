/*
 * Seven small int constants from 0 to 18 under numbered names, each inlined where it is read.
 */
package com.evnonex.weather;

public class ResourceIntConstants {
    public static final int id1 = 2;
    public static final int id2 = 15;
    public static final int id3 = 3;
    public static final int id4 = 0;
    public static final int id5 = 11;
    public static final int id6 = 18;
    public static final int id7 = 1;
}
