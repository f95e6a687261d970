package com.evnonex.weather;

/** Resource id constants. */
public final class ResourceIdsBatchC {
    // The layout of the widgets and the weather notification.
    public static final int widgetLayout = R.layout.widget_weather;
    /**
     * Compile-time constants are copied into readers, so changing one here needs those readers
     * recompiled.
     */
    public static final int id1 = 2131558542;
    public static final int id2 = 2131558926;
    public static final int id3 = 2131558927;
    public static final int id4 = 2131559095;
    public static final int id5 = 2131558831;
    public static final int id6 = 2131558545;
    public static final int id7 = 2131558922;
    public static final int id8 = 2131558548;
    public static final int id9 = 2131559115;
    public static final int id10 = 2131559112;

    public static final int id11 = 2131558921;
    public static final int id12 = 2131558543;
    public static final int id13 = 2131558833;
    public static final int id14 = 2131558836;
    public static final int id15 = 2131558925;
    public static final int id16 = 2131559113;
    /**
     * This value lies well below the rest of this class, so the values do not form one contiguous
     * run.
     */
    public static final int id17 = 2131558447;
    public static final int id18 = 2131558924;
    public static final int id19 = 2131558832;
    public static final int id20 = 2131558834;

    public static final int id21 = 2131559217;
    public static final int id22 = 2131558928;
    public static final int id23 = 2131558570;
    public static final int id24 = 2131558929;
    public static final int id25 = 2131558549;
    public static final int id26 = 2131558544;
    public static final int id27 = 2131558843;
    public static final int id28 = 2131559111;
    public static final int id29 = 2131558835;
    public static final int id30 = 2131558547;
    public static final int id31 = 2131558842;
    public static final int id32 = 2131558844;
    public static final int id33 = 2131559035;
    public static final int id34 = 2131558923;
    public static final int id35 = 2131558541;
    public static final int id36 = 2131558551;
}
