/*
 * Holds three layout resource ids, each constant named after its own value.
 */
package app.res.attrs;

public final class LayoutIds {
    public static final int layout7f0d02cf = 0x7f0d02cf;
    public static final int layout7f0d0022 = 0x7f0d0022;
    public static final int layout7f0d02ce = 0x7f0d02ce;
}
