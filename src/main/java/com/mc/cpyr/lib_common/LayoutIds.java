/*
 * Layout resource ids in two forms: twenty-nine int literals, and two fields copied from the
 * generated R class, which stay in step with the resource build because they are read from it
 * rather than written out.
 */
package com.mc.cpyr.lib_common;

import com.pandroidkno.uictsfactor.pph.R;

/** Layout resource ids of this module. */
public final class LayoutIds {
    /**
     * Literal ids are compile-time constants inlined at each use, so they hold only while they
     * match the packaged layout ids; numbering by field name does not follow numeric order.
     */
    public final static int layoutId1 = 2131558848;

    public final static int layoutId2 = 2131558872;

    public final static int layoutId3 = 2131558873;

    public final static int layoutId4 = 2131558857;

    public final static int layoutId5 = 2131558851;

    public final static int layoutId6 = 2131558867;

    public final static int layoutId7 = 2131558853;

    public final static int layoutId8 = 2131558866;

    public final static int layoutId9 = 2131558849;

    public final static int layoutId10 = 2131558859;

    public final static int layoutId11 = 2131558862;

    public final static int layoutId12 = 2131558870;

    public final static int layoutId13 = 2131558846;

    public final static int layoutId14 = 2131558869;

    public final static int layoutId15 = 2131558858;

    public final static int layoutId16 = 2131558860;

    public final static int layoutId17 = 2131558874;

    public final static int layoutId18 = 2131558856;

    public final static int layoutId19 = 2131558875;

    public final static int layoutId20 = 2131558854;

    public final static int layoutId21 = 2131558850;

    public final static int layoutId22 = 2131558864;

    public final static int layoutId23 = 2131558861;

    public final static int layoutId24 = 2131558852;

    public final static int layoutId25 = 2131558863;

    public final static int layoutId26 = 2131558865;

    public final static int layoutId27 = 2131558868;

    public final static int layoutId28 = 2131558847;

    public final static int layoutId29 = 2131558855;

    /**
     * Reads R.layout.my_self_gold through the imported R class, so renaming or removing that
     * layout resource breaks compilation here rather than failing at run time.
     */
    public final static int mySelfGoldLayout = R.layout.my_self_gold;

    /**
     * Same scheme for count_down_close; StyleableIds and ViewIds hold count-down fields taken from
     * R in the same way.
     */
    public final static int countDownCloseLayout = R.layout.count_down_close;
}
