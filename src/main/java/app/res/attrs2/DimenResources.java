/*
 * Defines forty-five int constants for dimen resources, all public static final and all distinct.
 * As compile-time constants, their values are copied into every class that references them, so
 * changing one here needs those callers rebuilt. The declaration order does not follow the numeric
 * order, so a name's number says nothing about its value's rank.
 */
package app.res.attrs2;

//资源文件 dimen resources
public final class DimenResources {

    public static final int dimenRes01 = 2131165288;
    public static final int dimenRes02 = 2131165606;
    public static final int dimenRes03 = 2131165608;
    /**
     * dimenRes04, dimenRes34, dimenRes10, dimenRes16 and dimenRes09 together cover the consecutive
     * values 2131165626 to 2131165630.
     */
    public static final int dimenRes04 = 2131165626;
    public static final int dimenRes05 = 2131165305;
    public static final int dimenRes06 = 2131165293;
    public static final int dimenRes07 = 2131165572;
    public static final int dimenRes08 = 2131165295;
    public static final int dimenRes09 = 2131165630;
    public static final int dimenRes10 = 2131165628;
    public static final int dimenRes11 = 2131165571;
    public static final int dimenRes12 = 2131165291;
    public static final int dimenRes13 = 2131165324;
    public static final int dimenRes14 = 2131165330;
    public static final int dimenRes15 = 2131165605;
    public static final int dimenRes16 = 2131165629;
    public static final int dimenRes17 = 2131165655;
    public static final int dimenRes18 = 2131165695;
    /**
     * dimenRes19 holds the smallest value in the class, 2131165286. dimenRes45 at the end holds
     * the largest, 2131165716, so all forty-five values fit within a span of 430.
     */
    public static final int dimenRes19 = 2131165286;
    public static final int dimenRes20 = 2131165576;
    public static final int dimenRes21 = 2131165310;
    public static final int dimenRes22 = 2131165653;
    public static final int dimenRes23 = 2131165325;
    public static final int dimenRes24 = 2131165715;
    public static final int dimenRes25 = 2131165652;
    public static final int dimenRes26 = 2131165612;
    public static final int dimenRes27 = 2131165713;
    public static final int dimenRes28 = 2131165304;
    public static final int dimenRes29 = 2131165613;
    public static final int dimenRes30 = 2131165296;
    public static final int dimenRes31 = 2131165292;
    /**
     * dimenRes32, dimenRes38, dimenRes11 and dimenRes07 hold four consecutive values, 2131165569
     * through 2131165572.
     */
    public static final int dimenRes32 = 2131165569;
    public static final int dimenRes33 = 2131165707;
    public static final int dimenRes34 = 2131165627;
    public static final int dimenRes35 = 2131165328;
    public static final int dimenRes36 = 2131165294;
    public static final int dimenRes37 = 2131165331;
    public static final int dimenRes38 = 2131165570;
    public static final int dimenRes39 = 2131165614;
    public static final int dimenRes40 = 2131165686;
    public static final int dimenRes41 = 2131165714;
    public static final int dimenRes42 = 2131165574;
    public static final int dimenRes43 = 2131165287;
    public static final int dimenRes44 = 2131165300;
    public static final int dimenRes45 = 2131165716;

}
