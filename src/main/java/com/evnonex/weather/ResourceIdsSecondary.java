/*
 * Names view ids for the widget, the weather notification and the view bindings, and keeps one
 * hundred thirty-five numbered literals between them. The R.id fields follow the app's resource
 * table, while the literals are fixed numbers in the source. Each member is a static int constant
 * read without an instance, with no shared state and no required order. A findViewById lookup with
 * one of these ids finds a view only in a layout that declares it and otherwise returns null.
 */
package com.evnonex.weather;

/** Resource id constants. */
public final class ResourceIdsSecondary {
    // The widget's and the weather notification's views by name.
    public static final int backgroundView = R.id.backgroundView;
    /**
     * These seven names, from backgroundView above through rangeView, each repeat their R.id name
     * unchanged. Removing such an id from every layout makes its line here fail to compile.
     */
    public static final int cityView = R.id.cityView;
    public static final int temperatureView = R.id.temperatureView;
    public static final int summaryView = R.id.summaryView;
    public static final int timeView = R.id.timeView;
    public static final int detailView = R.id.detailView;
    public static final int rangeView = R.id.rangeView;
    /**
     * The literals are constant variables, so their values are copied into each reading class at
     * compile time. A change here reaches callers only once they are recompiled.
     */
    public static final int id1 = 2131363980;
    public static final int id2 = 2131364544;
    public static final int id3 = 2131361920;
    public static final int id4 = 2131364559;
    public static final int id5 = 2131363796;
    public static final int id6 = 2131363676;
    public static final int id7 = 2131362436;
    public static final int id8 = 2131362441;

    /**
     * Field numbers do not follow value order: id10 = 2131364203 is larger than id11 = 2131363531.
     * The blank lines between groups change nothing.
     */
    public static final int id9 = 2131363906;
    public static final int id10 = 2131364203;
    public static final int id11 = 2131363531;
    public static final int id12 = 2131362450;
    public static final int id13 = 2131362101;
    public static final int id14 = 2131362008;
    public static final int id15 = 2131364583;
    public static final int id16 = 2131363735;
    public static final int id17 = 2131363682;
    public static final int id18 = 2131363683;
    public static final int id19 = 2131364534;
    public static final int id20 = 2131362161;

    /**
     * Every literal here lies within about 16.12 million of Integer.MAX_VALUE (2147483647). For
     * example, id21 = 2131362088 is 16121559 below it, so adding to such a value overflows int
     * quickly. Treat them as opaque keys to compare or pass on.
     */
    public static final int id21 = 2131362088;
    public static final int id22 = 2131363722;
    public static final int id23 = 2131363857;
    public static final int id24 = 2131364530;
    public static final int id25 = 2131362533;
    public static final int id26 = 2131363657;
    public static final int id27 = 2131362466;
    public static final int id28 = 2131363490;
    public static final int id29 = 2131363658;
    public static final int id30 = 2131363613;
    public static final int id31 = 2131363496;
    public static final int id32 = 2131362157;
    public static final int id33 = 2131361926;
    public static final int id34 = 2131364641;
    public static final int id35 = 2131363659;
    public static final int id36 = 2131364152;
    public static final int id37 = 2131362103;
    public static final int id38 = 2131364531;
    public static final int id39 = 2131362109;
    public static final int id40 = 2131363975;

    /**
     * Values close together are still separate constants. For example, id41 = 2131363672 and id68
     * = 2131363671 differ by one, so the numbers alone show nothing about which fields belong
     * together.
     */
    public static final int id41 = 2131363672;
    public static final int id42 = 2131363681;
    public static final int id43 = 2131363976;
    public static final int id44 = 2131362406;
    public static final int id45 = 2131364533;
    public static final int id46 = 2131362509;
    public static final int id47 = 2131363656;
    public static final int id48 = 2131363767;
    public static final int id49 = 2131363665;
    public static final int id50 = 2131362549;

    /**
     * These constants may appear as switch case labels, but a switch listing two fields with the
     * same value would fail to compile.
     */
    public static final int id51 = 2131363727;
    public static final int id52 = 2131363868;
    public static final int id53 = 2131364202;
    public static final int id54 = 2131363614;
    public static final int id55 = 2131362568;
    public static final int id56 = 2131362551;
    public static final int id57 = 2131361911;
    public static final int id58 = 2131362405;
    public static final int id59 = 2131363670;
    public static final int id60 = 2131363615;
    public static final int id61 = 2131362102;
    public static final int id62 = 2131364582;
    public static final int id63 = 2131363970;
    public static final int id64 = 2131363662;
    public static final int id65 = 2131363688;
    public static final int id66 = 2131362535;
    public static final int id67 = 2131364201;
    public static final int id68 = 2131363671;

    /**
     * Reading any of these constants does not trigger initialization of ResourceIdsSecondary,
     * because Java inlines constant variables at the reading site.
     */
    public static final int id69 = 2131362105;
    public static final int id70 = 2131364532;
    public static final int id71 = 2131364644;
    public static final int id72 = 2131362565;
    public static final int id73 = 2131362534;
    public static final int id74 = 2131363732;
    public static final int id75 = 2131363972;
    public static final int id76 = 2131362442;
    public static final int id77 = 2131362553;
    public static final int id78 = 2131362100;
    public static final int id79 = 2131364592;
    public static final int id80 = 2131362443;
    public static final int id81 = 2131362098;
    public static final int id82 = 2131361994;
    public static final int id83 = 2131362128;
    public static final int id84 = 2131362552;
    public static final int id85 = 2131364535;
    public static final int id86 = 2131364642;
    public static final int id87 = 2131362451;
    public static final int id88 = 2131364646;
    public static final int id89 = 2131363689;
    public static final int id90 = 2131364144;

    /**
     * The smallest literal in the class is id57 = 2131361911 and the largest is id103 =
     * 2131364653, a span of 2742.
     */
    public static final int id91 = 2131363667;
    public static final int id92 = 2131363684;
    public static final int id93 = 2131363974;
    public static final int id94 = 2131363663;
    public static final int id95 = 2131363978;
    public static final int id96 = 2131364108;
    public static final int id97 = 2131364120;
    public static final int id98 = 2131363956;
    public static final int id99 = 2131362108;
    public static final int id100 = 2131363660;
    public static final int id101 = 2131362009;
    public static final int id102 = 2131364645;
    public static final int id103 = 2131364653;
    public static final int id104 = 2131363616;
    public static final int id105 = 2131364643;
    public static final int id106 = 2131362117;
    public static final int id107 = 2131363570;
    public static final int id108 = 2131364139;
    public static final int id109 = 2131363666;
    public static final int id110 = 2131363668;
    public static final int id111 = 2131364191;
    public static final int id112 = 2131362148;
    public static final int id113 = 2131364189;
    public static final int id114 = 2131364153;
    public static final int id115 = 2131362444;
    public static final int id116 = 2131363661;
    public static final int id117 = 2131362550;
    public static final int id118 = 2131364151;
    public static final int id119 = 2131363690;
    public static final int id120 = 2131363497;
    public static final int id121 = 2131364529;
    public static final int id122 = 2131362557;
    public static final int id123 = 2131362168;
    public static final int id124 = 2131363664;
    public static final int id125 = 2131364193;
    public static final int id126 = 2131363669;
    public static final int id127 = 2131361916;
    public static final int id128 = 2131363984;
    public static final int id129 = 2131364565;
    public static final int id130 = 2131362569;
    public static final int id131 = 2131363973;
    public static final int id132 = 2131363685;
    public static final int id133 = 2131362099;
    public static final int id134 = 2131362566;
    public static final int id135 = 2131364194;

    // The views by name, as the bindings read them.
    public static final int cardIcon = R.id.cardIcon;
    /**
     * With cardIcon above, these fields repeat their R.id names unchanged and run in alphabetical
     * order down to viewId. An id dropped from every layout and id resource fails to compile on
     * its line here.
     */
    public static final int cardSubText = R.id.cardSubText;
    public static final int detailDivider = R.id.detailDivider;
    /**
     * The ordinal series have different lengths: six detail layouts from First to Sixth, four
     * detail icons from First to Fourth and three detail texts from First to Third. The fifth and
     * sixth slots therefore have a layout id but no icon or text id.
     */
    public static final int detailFifthLayout = R.id.detailFifthLayout;
    public static final int detailFirstIcon = R.id.detailFirstIcon;
    public static final int detailFirstLayout = R.id.detailFirstLayout;
    public static final int detailFirstText = R.id.detailFirstText;
    public static final int detailFooter = R.id.detailFooter;
    public static final int detailFourthIcon = R.id.detailFourthIcon;
    public static final int detailFourthLayout = R.id.detailFourthLayout;
    public static final int detailHeader = R.id.detailHeader;
    public static final int detailIconEnd = R.id.detailIconEnd;
    public static final int detailIconStart = R.id.detailIconStart;
    public static final int detailLabel = R.id.detailLabel;
    public static final int detailLeftIcon = R.id.detailLeftIcon;
    public static final int detailLeftPanel = R.id.detailLeftPanel;
    public static final int detailListContainer = R.id.detailListContainer;
    public static final int detailNote = R.id.detailNote;
    public static final int detailRightIcon = R.id.detailRightIcon;
    public static final int detailRightPanel = R.id.detailRightPanel;
    public static final int detailSecondIcon = R.id.detailSecondIcon;
    public static final int detailSecondLayout = R.id.detailSecondLayout;
    public static final int detailSecondText = R.id.detailSecondText;
    public static final int detailSixthLayout = R.id.detailSixthLayout;
    public static final int detailThirdIcon = R.id.detailThirdIcon;
    public static final int detailThirdLayout = R.id.detailThirdLayout;
    public static final int detailThirdText = R.id.detailThirdText;
    /**
     * The header set has four texts, First through Fourth, plus one container, headerLayout.
     */
    public static final int headerFirstText = R.id.headerFirstText;
    public static final int headerFourthText = R.id.headerFourthText;
    public static final int headerLayout = R.id.headerLayout;
    public static final int headerSecondText = R.id.headerSecondText;
    public static final int headerThirdText = R.id.headerThirdText;
    /**
     * There are six home item ids: homeItemFirstAd and homeItemSecondAd, plus homeItemDays,
     * homeItemHours, homeItemLife and homeItemReal.
     */
    public static final int homeItemDays = R.id.homeItemDays;
    public static final int homeItemFirstAd = R.id.homeItemFirstAd;
    public static final int homeItemHours = R.id.homeItemHours;
    public static final int homeItemLife = R.id.homeItemLife;
    public static final int homeItemReal = R.id.homeItemReal;
    public static final int homeItemSecondAd = R.id.homeItemSecondAd;
    /**
     * The imageText ids form a set of four: icon, indicator, title and value.
     */
    public static final int imageTextIcon = R.id.imageTextIcon;
    public static final int imageTextIndicator = R.id.imageTextIndicator;
    public static final int imageTextTitle = R.id.imageTextTitle;
    public static final int imageTextValue = R.id.imageTextValue;
    public static final int itemTitleText = R.id.itemTitleText;
    /**
     * Eight list ids follow, from listExtraText to listToolbar, with two item icons, listItemIcon
     * and listItemSecondIcon.
     */
    public static final int listExtraText = R.id.listExtraText;
    public static final int listInsetView = R.id.listInsetView;
    public static final int listItemIcon = R.id.listItemIcon;
    public static final int listItemSecondIcon = R.id.listItemSecondIcon;
    public static final int listItemSubText = R.id.listItemSubText;
    public static final int listRecyclerView = R.id.listRecyclerView;
    public static final int listTitleText = R.id.listTitleText;
    public static final int listToolbar = R.id.listToolbar;
    public static final int navigationBackView = R.id.navigationBackView;
    public static final int viewId = R.id.viewId;
}
