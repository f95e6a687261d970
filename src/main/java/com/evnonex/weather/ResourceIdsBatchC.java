/*
 * Holds int constants for layout resources together with thirty-six numbered literals, all static
 * and read without an instance. The R.layout fields take their values from the app's resource
 * table, while the id fields are fixed numbers written in the source. The last six fields repeat
 * layouts already listed under upper-case names, so two names can yield one value. Nothing here
 * holds state or needs calls in any order.
 */
package com.evnonex.weather;

/** Resource id constants. */
public final class ResourceIdsBatchC {
    // The layout of the widgets and the weather notification.
    public static final int widgetLayout = R.layout.widget_weather;
    /**
     * Numbered names carry no meaning. Each field is a constant variable, so Java copies its value
     * into every class that reads it at compile time, and a change here reaches callers only once
     * they are recompiled.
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

    /**
     * The blank lines only group the source. An index says nothing about size: id11 = 2131558921
     * is smaller than id3 = 2131558927.
     */
    public static final int id11 = 2131558921;
    public static final int id12 = 2131558543;
    public static final int id13 = 2131558833;
    public static final int id14 = 2131558836;
    public static final int id15 = 2131558925;
    public static final int id16 = 2131559113;
    public static final int id17 = 2131558447;
    public static final int id18 = 2131558924;
    public static final int id19 = 2131558832;
    public static final int id20 = 2131558834;

    /**
     * Being constant variables, these can serve as switch case labels, but a switch that listed
     * two fields with equal values would not compile.
     */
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

    // The layouts by name, as the data-binding mapper and the bindings read them.
    public static final int AD_RENDER_TIP_NATIVE = R.layout.ad_render_tip_native;
    /**
     * Each upper-case name, starting with AD_RENDER_TIP_NATIVE above, is its layout's resource
     * name in capitals, for example ITEM_15DAY_BROKEN_LINE for item_15day_broken_line. The list
     * runs in alphabetical order down to VIEW_WEATHER_BG_LAYOUT.
     */
    public static final int FRAGMENT_AUTO_GPS = R.layout.fragment_auto_gps;
    public static final int FRAGMENT_CITY_INFO = R.layout.fragment_city_info;
    public static final int FRAGMENT_HOME_CONTENT = R.layout.fragment_home_content;
    public static final int FRAGMENT_MANUAL_GPS = R.layout.fragment_manual_gps;
    public static final int FRAGMENT_PERMISSION_DIALOG = R.layout.fragment_permission_dialog;
    public static final int FRAGMENT_SELECT_CITY = R.layout.fragment_select_city;
    public static final int FRAGMENT_SHARE_WEATHER = R.layout.fragment_share_weather;
    public static final int FRAGMENT_TEST = R.layout.fragment_test;
    public static final int FRAGMENT_WEATHER_CITY = R.layout.fragment_weather_city;
    public static final int ITEM_15DAY_BROKEN_LINE = R.layout.item_15day_broken_line;
    public static final int LAYOUT_CITY_FOOTER_ITEM = R.layout.layout_city_footer_item;
    public static final int LAYOUT_CITY_HEADER_ITEM = R.layout.layout_city_header_item;
    public static final int LAYOUT_CITY_ITEM = R.layout.layout_city_item;
    public static final int LAYOUT_DEL_CITY_FOOTER_ITEM = R.layout.layout_del_city_footer_item;
    public static final int LAYOUT_DEL_CITY_HEADER_ITEM = R.layout.layout_del_city_header_item;
    public static final int LAYOUT_DEL_CITY_ITEM = R.layout.layout_del_city_item;
    public static final int LAYOUT_SELECT_CITY_HOT_ITEM = R.layout.layout_select_city_hot_item;
    public static final int LAYOUT_SELECT_CITY_ITEM = R.layout.layout_select_city_item;
    public static final int LAYOUT_SELECT_CITY_SEARCH_ITEM = R.layout.layout_select_city_search_item;
    public static final int MRHTQ_FRAGMENT_WEATHER_HOME = R.layout.mrhtq_fragment_weather_home;
    public static final int MRHTQ_ITEM_HOME_AD = R.layout.mrhtq_item_home_ad;
    public static final int MRHTQ_ITEM_HOME_DAY = R.layout.mrhtq_item_home_day;
    public static final int MRHTQ_ITEM_HOME_HOUR = R.layout.mrhtq_item_home_hour;
    public static final int MRHTQ_ITEM_MENU = R.layout.mrhtq_item_menu;
    public static final int MRHTQ_ITEM_WEATHER_DAY_SPLIT = R.layout.mrhtq_item_weather_day_split;
    public static final int MRHTQ_ITEM_WEATHER_HOUR_SPLIT = R.layout.mrhtq_item_weather_hour_split;
    public static final int MRHTQ_ITEM_WEATHER_LIFE = R.layout.mrhtq_item_weather_life;
    public static final int MRHTQ_ITEM_WEATHER_NOW = R.layout.mrhtq_item_weather_now;
    public static final int SZTQ_VIEW_WEATHER_AWARD_LAYOUT = R.layout.sztq_view_weather_award_layout;
    public static final int TOP_NEWS_BAR = R.layout.top_news_bar;
    public static final int TQ_FRAGMENT_ABS_HOME = R.layout.tq_fragment_abs_home;
    public static final int TQ_FRAGMENT_HOME_HEADER = R.layout.tq_fragment_home_header;
    public static final int TQ_TOP_NEWS_BAR = R.layout.tq_top_news_bar;
    public static final int VIEW_WEATHER_BG_LAYOUT = R.layout.view_weather_bg_layout;
    /**
     * From here each field repeats a layout named above. coverScrollLayout equals
     * TQ_FRAGMENT_ABS_HOME, inflatedBindingLayout equals FRAGMENT_AUTO_GPS, lottieControlLayout
     * equals FRAGMENT_MANUAL_GPS, twoTextLayout equals FRAGMENT_PERMISSION_DIALOG, cityInfoLayout
     * equals FRAGMENT_CITY_INFO, and hotCityItemLayout equals LAYOUT_SELECT_CITY_HOT_ITEM. Code
     * comparing ids cannot tell an alias from its twin, and repointing one moves only the readers
     * of that name.
     */
    public static final int coverScrollLayout = R.layout.tq_fragment_abs_home;
    public static final int inflatedBindingLayout = R.layout.fragment_auto_gps;
    public static final int lottieControlLayout = R.layout.fragment_manual_gps;
    public static final int twoTextLayout = R.layout.fragment_permission_dialog;
    public static final int cityInfoLayout = R.layout.fragment_city_info;
    public static final int hotCityItemLayout = R.layout.layout_select_city_hot_item;
}
