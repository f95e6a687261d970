/*
 * Gathers nineteen int constants for style resources that other classes read statically. The
 * numbers in the names do not follow the numeric order of the values, and no two values are equal.
 */
package app.res.attrs2;

//资源文件 style resources
public final class StyleResources {

    /**
     * styleRes18 (2131952212) and styleRes01 (2131952213) are adjacent values despite being
     * declared far apart.
     */
    public static final int styleRes01 = 2131952213;
    public static final int styleRes02 = 2131952469;
    public static final int styleRes03 = 2131952439;
    public static final int styleRes04 = 2131952446;
    public static final int styleRes05 = 2131952373;
    public static final int styleRes06 = 2131952483;
    public static final int styleRes07 = 2131952496;
    public static final int styleRes08 = 2131952148;
    /**
     * styleRes09, styleRes10 and styleRes15 hold the consecutive values 2131952487 to 2131952489.
     */
    public static final int styleRes09 = 2131952487;
    public static final int styleRes10 = 2131952488;
    public static final int styleRes11 = 2131952460;
    public static final int styleRes12 = 2131952447;
    /**
     * styleRes13, styleRes03 and styleRes16 run from 2131952438 to 2131952440, and styleRes04,
     * styleRes12 and styleRes19 run from 2131952446 to 2131952448.
     */
    public static final int styleRes13 = 2131952438;
    public static final int styleRes14 = 2131952540;
    public static final int styleRes15 = 2131952489;
    public static final int styleRes16 = 2131952440;
    public static final int styleRes17 = 2131952519;
    public static final int styleRes18 = 2131952212;
    public static final int styleRes19 = 2131952448;

}
