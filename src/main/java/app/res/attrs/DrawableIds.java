/*
 * Holds three drawable resource ids, each constant named after its own hex value.
 */
package app.res.attrs;

public final class DrawableIds {
    public static final int drawable7f080619 = 0x7f080619;
    public static final int drawable7f080617 = 0x7f080617;
    public static final int drawable7f080618 = 0x7f080618;
}
