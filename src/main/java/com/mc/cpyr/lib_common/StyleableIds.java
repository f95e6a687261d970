/*
 * Attribute data for reading custom XML attributes: each int array lists attribute ids, and each
 * plain int is a position within such an array, as used with obtainStyledAttributes and the
 * TypedArray getters. An index is only valid for an array longer than it; the literal arrays hold
 * 1, 2, 1, 1, 8 and 1 entries, so among them every index above 1 fits only styleableArray5.
 */
package com.mc.cpyr.lib_common;

import com.pandroidkno.uictsfactor.pph.R;

/** Styleable attribute indices and attribute id arrays of this module. */
public final class StyleableIds {

    /**
     * Index 1 needs an array of at least two entries: among the literal arrays, only
     * styleableArray2 or styleableArray5.
     */
    public final static int styleableInt1 = 1;
    public final static int styleableInt2 = 0;

    public final static int styleableInt3 = 3;

    public final static int styleableInt4 = 6;

    public final static int styleableInt5 = 2;

    public final static int styleableInt6 = 4;

    public final static int styleableInt7 = 0;

    public final static int styleableInt8 = 0;

    public final static int styleableInt9 = 1;

    public final static int styleableInt10 = 5;

    public final static int styleableInt11 = 0;

    /**
     * Index 7 is the last slot of the eight-entry styleableArray5, the longest literal array here.
     */
    public final static int styleableInt12 = 7;

    public final static int styleableInt13 = 0;

    public final static int styleableInt14 = 0;

    public final static int[] styleableArray1 = {
            2130969487
    };

    public final static int[] styleableArray2 = {
            2130968844,
            2130968845
    };

    public final static int[] styleableArray3 = {
            2130968846
    };

    public final static int[] styleableArray4 = {
            2130968882
    };

    public final static int[] styleableArray5 = {
            2130969510,
            2130969511,
            2130969512,
            2130969513,
            2130969514,
            2130969515,
            2130969516,
            2130969517
    };

    public final static int[] styleableArray6 = {
            2130970025
    };

    /**
     * R.styleable.CashProgressLayout is the generated attribute array for that declare-styleable
     * and CashProgressLayout_mode is the generated position of its mode attribute, so the two are
     * used as a pair.
     */
    public final static int[] cashProgressLayout = R.styleable.CashProgressLayout;
    public final static int cashProgressLayoutMode = R.styleable.CashProgressLayout_mode;
    /**
     * Same pairing for MySelfGoldView: read goldColor by passing mySelfGoldColor to the TypedArray
     * obtained with mySelfGoldAttrs.
     */
    public final static int[] mySelfGoldAttrs = R.styleable.MySelfGoldView;
    public final static int mySelfGoldColor = R.styleable.MySelfGoldView_goldColor;

    /**
     * Same pairing for CountDownCloseView, whose seconds attribute sits at the position held by
     * countDownCloseSeconds.
     */
    public final static int[] countDownCloseAttrs = R.styleable.CountDownCloseView;
    public final static int countDownCloseSeconds = R.styleable.CountDownCloseView_seconds;
}
