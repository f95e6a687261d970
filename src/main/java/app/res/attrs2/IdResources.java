/*
 * Supplies thirty-two int constants for id resources, split into two blocks by a blank line that
 * has no effect at run time. Being compile-time constants, they are copied into callers, so
 * editing a value requires recompiling the code that reads it.
 */
package app.res.attrs2;

//资源文件 id resources
public final class IdResources {

    public static final int idRes01 = 2131362175;
    /**
     * idRes15, idRes13 and idRes02 hold the consecutive values 2131364004, 2131364005 and
     * 2131364006.
     */
    public static final int idRes02 = 2131364006;
    /**
     * idRes03, idRes18, idRes20, idRes29, idRes04 and idRes24 form the unbroken run 2131364130 to
     * 2131364135.
     */
    public static final int idRes03 = 2131364130;
    public static final int idRes04 = 2131364134;
    public static final int idRes05 = 2131363691;
    public static final int idRes06 = 2131363472;
    public static final int idRes07 = 2131363711;
    public static final int idRes08 = 2131363649;
    public static final int idRes09 = 2131363707;

    /**
     * idRes10 (2131362176) is one above idRes01 (2131362175) in the first block, even though the
     * two are declared in separate blocks.
     */
    public static final int idRes10 = 2131362176;
    public static final int idRes11 = 2131363693;
    public static final int idRes12 = 2131363698;
    public static final int idRes13 = 2131364005;
    public static final int idRes14 = 2131362067;
    public static final int idRes15 = 2131364004;
    public static final int idRes16 = 2131363692;
    public static final int idRes17 = 2131363694;
    public static final int idRes18 = 2131364131;
    public static final int idRes19 = 2131363652;
    public static final int idRes20 = 2131364132;
    public static final int idRes21 = 2131363650;
    public static final int idRes22 = 2131362452;
    public static final int idRes23 = 2131363701;
    public static final int idRes24 = 2131364135;
    public static final int idRes25 = 2131363695;
    public static final int idRes26 = 2131363647;
    public static final int idRes27 = 2131363700;
    public static final int idRes28 = 2131363705;
    public static final int idRes29 = 2131364133;
    public static final int idRes30 = 2131363919;
    public static final int idRes31 = 2131362125;
    public static final int idRes32 = 2131363651;

}
