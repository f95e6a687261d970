/*
 * View id resources in two forms: 150 int literals and four fields taken from R.id. Literal values
 * are compile-time constants inlined where used, so they must keep matching the ids in the
 * packaged layouts, while the R-backed ones follow the generated class.
 */
package com.mc.cpyr.lib_common;

import com.pandroidkno.uictsfactor.pph.R;

/** View id resources of this module. */
public final class ViewIds {

    /**
     * Numbering follows neither numeric order nor any grouping that can be read from here;
     * viewId63 holds the smallest literal and viewId59 the largest.
     */
    public final static int viewId1 = 2131363553;

    public final static int viewId2 = 2131363875;

    public final static int viewId3 = 2131361795;

    public final static int viewId4 = 2131363876;

    public final static int viewId5 = 2131364581;

    public final static int viewId6 = 2131362420;

    public final static int viewId7 = 2131362232;

    public final static int viewId8 = 2131361972;

    public final static int viewId9 = 2131361974;

    public final static int viewId10 = 2131362424;

    public final static int viewId11 = 2131363764;

    public final static int viewId12 = 2131362206;

    public final static int viewId13 = 2131362129;

    public final static int viewId14 = 2131361911;

    public final static int viewId15 = 2131361798;

    public final static int viewId16 = 2131363924;

    public final static int viewId17 = 2131364670;

    public final static int viewId18 = 2131362403;

    public final static int viewId19 = 2131362377;

    public final static int viewId20 = 2131362378;

    public final static int viewId21 = 2131363872;

    public final static int viewId22 = 2131361967;

    public final static int viewId23 = 2131361800;

    public final static int viewId24 = 2131362386;

    public final static int viewId25 = 2131362421;

    public final static int viewId26 = 2131363863;

    public final static int viewId27 = 2131362178;

    public final static int viewId28 = 2131362213;

    public final static int viewId29 = 2131362131;

    public final static int viewId30 = 2131362203;

    public final static int viewId31 = 2131362214;

    public final static int viewId32 = 2131362208;

    public final static int viewId33 = 2131362204;

    public final static int viewId34 = 2131361966;

    public final static int viewId35 = 2131361796;

    public final static int viewId36 = 2131364047;

    public final static int viewId37 = 2131362215;

    public final static int viewId38 = 2131363607;

    public final static int viewId39 = 2131361920;

    public final static int viewId40 = 2131363869;

    public final static int viewId41 = 2131364187;

    public final static int viewId42 = 2131361962;

    public final static int viewId43 = 2131363539;

    public final static int viewId44 = 2131362231;

    public final static int viewId45 = 2131362233;

    public final static int viewId46 = 2131363551;

    public final static int viewId47 = 2131361971;

    public final static int viewId48 = 2131363871;

    public final static int viewId49 = 2131364185;

    public final static int viewId50 = 2131362171;

    public final static int viewId51 = 2131362212;

    public final static int viewId52 = 2131362419;

    public final static int viewId53 = 2131362223;

    public final static int viewId54 = 2131362181;

    public final static int viewId55 = 2131362401;

    public final static int viewId56 = 2131362423;

    public final static int viewId57 = 2131364184;

    public final static int viewId58 = 2131363763;

    public final static int viewId59 = 2131364674;

    public final static int viewId60 = 2131362209;

    public final static int viewId61 = 2131362198;

    public final static int viewId62 = 2131362183;

    public final static int viewId63 = 2131361793;

    public final static int viewId64 = 2131364673;

    public final static int viewId65 = 2131364669;

    public final static int viewId66 = 2131361970;

    public final static int viewId67 = 2131362229;

    public final static int viewId68 = 2131362210;

    public final static int viewId69 = 2131361913;

    public final static int viewId70 = 2131363923;

    public final static int viewId71 = 2131362495;

    public final static int viewId72 = 2131362218;

    public final static int viewId73 = 2131362381;

    public final static int viewId74 = 2131362180;

    public final static int viewId75 = 2131363762;

    public final static int viewId76 = 2131362230;

    public final static int viewId77 = 2131361926;

    public final static int viewId78 = 2131363870;

    public final static int viewId79 = 2131364050;

    public final static int viewId80 = 2131362187;

    public final static int viewId81 = 2131362179;

    public final static int viewId82 = 2131364572;

    public final static int viewId83 = 2131362402;

    public final static int viewId84 = 2131364668;

    public final static int viewId85 = 2131362497;

    public final static int viewId86 = 2131361975;

    public final static int viewId87 = 2131362185;

    public final static int viewId88 = 2131361803;

    public final static int viewId89 = 2131364672;

    public final static int viewId90 = 2131363925;

    public final static int viewId91 = 2131362016;

    public final static int viewId92 = 2131361801;

    public final static int viewId93 = 2131364671;

    public final static int viewId94 = 2131361797;

    public final static int viewId95 = 2131361964;

    public final static int viewId96 = 2131362184;

    public final static int viewId97 = 2131363873;

    public final static int viewId98 = 2131364048;

    public final static int viewId99 = 2131362130;

    public final static int viewId100 = 2131364065;

    public final static int viewId101 = 2131362382;

    public final static int viewId102 = 2131364662;

    public final static int viewId103 = 2131363558;

    public final static int viewId104 = 2131362225;

    public final static int viewId105 = 2131362379;

    public final static int viewId106 = 2131363538;

    public final static int viewId107 = 2131362219;

    public final static int viewId108 = 2131363552;

    public final static int viewId109 = 2131363555;

    public final static int viewId110 = 2131363556;

    public final static int viewId111 = 2131362425;

    public final static int viewId112 = 2131361961;

    public final static int viewId113 = 2131362216;

    public final static int viewId114 = 2131361799;

    public final static int viewId115 = 2131364052;

    public final static int viewId116 = 2131364152;

    public final static int viewId117 = 2131362211;

    public final static int viewId118 = 2131364049;

    public final static int viewId119 = 2131361963;

    public final static int viewId120 = 2131362207;

    public final static int viewId121 = 2131363557;

    public final static int viewId122 = 2131362224;

    public final static int viewId123 = 2131362226;

    public final static int viewId124 = 2131363714;

    public final static int viewId125 = 2131361965;

    public final static int viewId126 = 2131363713;

    public final static int viewId127 = 2131363608;

    public final static int viewId128 = 2131364658;

    public final static int viewId129 = 2131362117;

    public final static int viewId130 = 2131362217;

    public final static int viewId131 = 2131362182;

    public final static int viewId132 = 2131363560;

    public final static int viewId133 = 2131362383;

    public final static int viewId134 = 2131362205;

    public final static int viewId135 = 2131363766;

    public final static int viewId136 = 2131362186;

    public final static int viewId137 = 2131361969;

    public final static int viewId138 = 2131362220;

    public final static int viewId139 = 2131363715;

    public final static int viewId140 = 2131362227;

    public final static int viewId141 = 2131361794;

    public final static int viewId142 = 2131363554;

    public final static int viewId143 = 2131363922;

    public final static int viewId144 = 2131362202;

    public final static int viewId145 = 2131363522;

    public final static int viewId146 = 2131364661;

    public final static int viewId147 = 2131362380;

    public final static int viewId148 = 2131361802;

    public final static int viewId149 = 2131362192;

    public final static int viewId150 = 2131363761;

    /**
     * Two ids read from R.id; if either id resource is missing, this class fails to compile rather
     * than failing at lookup.
     */
    public final static int myselfTitleText = R.id.myselfTitleText;
    public final static int myselfGoldText = R.id.myselfGoldText;

    /**
     * The count-down ids sit beside LayoutIds.countDownCloseLayout and
     * StyleableIds.countDownCloseAttrs, all read from the same generated R class.
     */
    public final static int countDownText = R.id.countDownText;

    public final static int countDownClose = R.id.countDownClose;
}
