/*
 * Holds thirteen view resource id constants, each named by its own hex value. The declaration
 * order is unsorted and has no effect on the values, so new ids can be added anywhere in the
 * class.
 */
package app.res.attrs;

public final class ViewIds {
    public static final int id7f0a0281 = 0x7f0a0281;
    public static final int id7f0a0984 = 0x7f0a0984;
    public static final int id7f0a02b5 = 0x7f0a02b5;
    public static final int id7f0a02fa = 0x7f0a02fa;
    public static final int id7f0a02af = 0x7f0a02af;
    public static final int id7f0a01c3 = 0x7f0a01c3;
    public static final int id7f0a0aba = 0x7f0a0aba;
    public static final int id7f0a08b9 = 0x7f0a08b9;
    public static final int id7f0a02fb = 0x7f0a02fb;
    public static final int id7f0a02b2 = 0x7f0a02b2;
    public static final int id7f0a02bb = 0x7f0a02bb;
    public static final int id7f0a0230 = 0x7f0a0230;
    public static final int id7f0a08a0 = 0x7f0a08a0;
}
