/*
 * Three style ids as literals, plus two fields that, despite the class name, hold string resource
 * ids taken from R.string.
 */
package com.mc.cpyr.lib_common;

import com.pandroidkno.uictsfactor.pph.R;

/** Style resource ids of this module. */
public final class StyleIds {
    public final static int styleId1 = 2131886427;
    public final static int styleId2 = 2131886233;
    public final static int styleId3 = 2131886312;

    /**
     * A string id, so it suits text lookups such as getString or setText, not a style or theme
     * argument.
     */
    public final static int rewardButtonText = R.string.gold_reward_button;
    public final static int adStatusTip = R.string.gold_ad_click_tip;
}
