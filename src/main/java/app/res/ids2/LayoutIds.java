/*
 * Holds a single layout resource id, separate from the LayoutIds class in app.res.attrs.
 */
package app.res.ids2;

public final class LayoutIds {
    public static final int layout7f0d0344 = 0x7f0d0344;
}
