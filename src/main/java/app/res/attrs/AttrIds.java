/*
 * Lists six attribute resource ids in attrArray, and each Index constant gives one id's position
 * in that array.
 */
package app.res.attrs;

public final class AttrIds {
    public static final int attr7f040083Index = 1;
    public static final int attr7f040526Index = 4;
    public static final int attr7f040084Index = 2;
    public static final int attr7f0404f5Index = 3;
    public static final int attr7f040527Index = 5;
    public static final int attr7f040068Index = 0;
    /**
     * Order matters here: each Index constant must match its id's slot, e.g. 0x7f0404f5 sits at
     * position 3, which attr7f0404f5Index records.
     */
    public static final int[] attrArray = {
        0x7f040068,
        0x7f040083,
        0x7f040084,
        0x7f0404f5,
        0x7f040526,
        0x7f040527
    };
}
