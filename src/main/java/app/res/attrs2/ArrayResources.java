/*
 * Groups nineteen int constants for array resources, several declared per line. As compile-time
 * constants, their values are copied into each class that reads them.
 */
package app.res.attrs2;

//资源文件 array resources
public final class ArrayResources {

    /**
     * The name numbering does not follow the values: arrayRes01 is 2131886151 but arrayRes02 is
     * 2131886398, and no two constants share a value.
     */
    public static final int arrayRes01 = 2131886151, arrayRes02 = 2131886398, arrayRes03 = 2131886223, arrayRes04 = 2131886392, arrayRes05 = 2131886155;
    public static final int arrayRes06 = 2131886409, arrayRes07 = 2131886425, arrayRes08 = 2131886149, arrayRes09 = 2131886404, arrayRes10 = 2131886423, arrayRes11 = 2131886395, arrayRes12 = 2131886393;
    public static final int arrayRes13 = 2131886170, arrayRes14 = 2131886463, arrayRes15 = 2131886424, arrayRes16 = 2131886243, arrayRes17 = 2131886426, arrayRes18 = 2131886150, arrayRes19 = 2131886394;

}
