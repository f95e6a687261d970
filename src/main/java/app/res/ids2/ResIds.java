/*
 * Holds five view resource ids, each named after its value, in the same style as ViewIds in
 * app.res.attrs.
 */
package app.res.ids2;

public final class ResIds {
    public static final int id7f0a02b3 = 0x7f0a02b3;
    public static final int id7f0a0ada = 0x7f0a0ada;
    public static final int id7f0a0232 = 0x7f0a0232;
    public static final int id7f0a0b2a = 0x7f0a0b2a;
    public static final int id7f0a02b0 = 0x7f0a02b0;
}
