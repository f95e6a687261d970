/*
 * Declares thirty-two int constants for attr resources, each public static final so any class
 * reads them without an instance. Java copies compile-time constants into the classes that use
 * them, so a changed value here takes effect there only after those classes are recompiled.
 */
package app.res.attrs2;

public final class AttrResources {

    //属性 attr
    public static final int attrRes01 = 2130968682;
    /**
     * attrRes02 and attrRes03 hold the adjacent values 2130969784 and 2130969785, and attrRes13
     * (2130969783), attrRes15 (2130969782) and attrRes30 (2130969781) continue the same run
     * downward.
     */
    public static final int attrRes02 = 2130969784;
    public static final int attrRes03 = 2130969785;
    public static final int attrRes04 = 2130969901;
    public static final int attrRes05 = 2130968835;
    public static final int attrRes06 = 2130968763;
    public static final int attrRes07 = 2130969598;
    public static final int attrRes08 = 2130968789;
    public static final int attrRes09 = 2130969460;
    public static final int attrRes10 = 2130968712;
    public static final int attrRes11 = 2130968841;
    public static final int attrRes12 = 2130968960;
    public static final int attrRes13 = 2130969783;
    public static final int attrRes14 = 2130968653;
    public static final int attrRes15 = 2130969782;
    public static final int attrRes16 = 2130968838;
    /**
     * attrRes17, attrRes25 and attrRes12 sit close together at 2130968957, 2130968959 and
     * 2130968960, though they are declared far apart.
     */
    public static final int attrRes17 = 2130968957;
    public static final int attrRes18 = 2130969837;
    public static final int attrRes19 = 2130968834;
    public static final int attrRes20 = 2130969860;
    public static final int attrRes21 = 2130968825;
    public static final int attrRes22 = 2130968715;
    public static final int attrRes23 = 2130969447;
    public static final int attrRes24 = 2130969932;
    public static final int attrRes25 = 2130968959;
    public static final int attrRes26 = 2130968774;
    public static final int attrRes27 = 2130969110;
    public static final int attrRes28 = 2130969457;
    public static final int attrRes29 = 2130969884;
    public static final int attrRes30 = 2130969781;
    public static final int attrRes31 = 2130968660;
    public static final int attrRes32 = 2130968826;

}
