/*
 * Builds data binding objects for this module's layouts. getDataBinder takes a layout resource id
 * and an inflated root view, and turns the resource id into a small internal number through a
 * static SparseIntArray. It then checks the view's tag string against the one expected for that
 * layout and constructs the matching binding class. getLayoutId works in the reverse direction,
 * from a tag string back to a resource id, through a separate HashMap held in a nested class. The
 * two tables must list the same layouts with the same tag strings, or a view can be found by one
 * path and rejected by the other.
 */
package com.evnonex.weather;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dn.cxs.evnonex.weather.databinding.CardBindingImpl;
import com.dn.cxs.evnonex.weather.databinding.ContainerBindingImpl;
import com.dn.cxs.evnonex.weather.databinding.ButtonTextBindingImpl;
import com.dn.cxs.evnonex.weather.databinding.FragmentSelectCityBinding;
import com.dn.cxs.evnonex.weather.databinding.FragmentWeatherCityBinding;
import com.dn.cxs.evnonex.weather.databinding.HeaderBindingImpl;
import com.dn.cxs.evnonex.weather.databinding.HomeBindingImpl;
import com.dn.cxs.evnonex.weather.databinding.ImageTextBindingImpl;
import com.dn.cxs.evnonex.weather.databinding.ImageTextBindingImpl2;
import com.dn.cxs.evnonex.weather.databinding.ItemBindingImpl;
import com.dn.cxs.evnonex.weather.databinding.ItemDayBinding;
import com.dn.cxs.evnonex.weather.databinding.ItemListBindingImpl;
import com.dn.cxs.evnonex.weather.databinding.LayoutCityFooterItemBinding;
import com.dn.cxs.evnonex.weather.databinding.LayoutDelCityFooterItemBinding;
import com.dn.cxs.evnonex.weather.databinding.LayoutSelectCityHotItemBinding;
import com.dn.cxs.evnonex.weather.databinding.LayoutSelectCityItemBinding;
import com.dn.cxs.evnonex.weather.databinding.LineChartBindingImpl;
import com.dn.cxs.evnonex.weather.databinding.LinearRecyclerBindingImpl;
import com.dn.cxs.evnonex.weather.databinding.ConstraintImageBindingImpl;
import com.dn.cxs.evnonex.weather.databinding.ConstraintTextBindingImpl;
import com.dn.cxs.evnonex.weather.databinding.RelativeRecyclerBindingImpl;
import com.dn.cxs.evnonex.weather.databinding.HomeFragmentBinding2;
import com.dn.cxs.evnonex.weather.databinding.AdContainerBinding2;
import com.dn.cxs.evnonex.weather.databinding.LottieBinding2;
import com.dn.cxs.evnonex.weather.databinding.ForecastBinding;
import com.dn.cxs.evnonex.weather.databinding.CoverPageBinding;
import com.dn.cxs.evnonex.weather.databinding.MrhtqItemWeatherNowBinding;
import com.dn.cxs.evnonex.weather.databinding.ToolbarBindingImpl;
import com.dn.cxs.evnonex.weather.databinding.WeatherDetailBindingImpl;
import com.dn.cxs.evnonex.weather.databinding.TopNewsBarBinding2;
import com.dn.cxs.evnonex.weather.databinding.HomeFragmentBindingImpl;
import com.dn.cxs.evnonex.weather.databinding.ItemWeatherBinding;
import com.dn.cxs.evnonex.weather.databinding.RecyclerContainerBinding;
import com.dn.cxs.evnonex.weather.databinding.ItemHourlyBinding;
import com.dn.cxs.evnonex.weather.databinding.WeatherContentBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every method here overrides the androidx DataBinderMapper contract. In this file, null and 0 are
 * the only "not found" answers: a layout or tag this mapper does not list gets null or 0 rather
 * than an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to the internal ids 1..35 used by the switch below
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

    static {
        // This block runs once, when the class is initialised and before any getDataBinder call
        // can read the table. SparseIntArray keeps its keys sorted and binary-searches them, so
        // the order of these puts does not matter. Each value must match a case label in
        // getDataBinder: a number with no case falls through the switch, and the method returns
        // null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsBatchC.AD_RENDER_TIP_NATIVE, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsBatchC.FRAGMENT_AUTO_GPS, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsBatchC.FRAGMENT_CITY_INFO, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsBatchC.FRAGMENT_HOME_CONTENT, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsBatchC.FRAGMENT_MANUAL_GPS, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsBatchC.FRAGMENT_PERMISSION_DIALOG, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsBatchC.FRAGMENT_SELECT_CITY, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsBatchC.FRAGMENT_SHARE_WEATHER, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsBatchC.FRAGMENT_TEST, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsBatchC.FRAGMENT_WEATHER_CITY, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsBatchC.ITEM_15DAY_BROKEN_LINE, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsBatchC.LAYOUT_CITY_FOOTER_ITEM, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsBatchC.LAYOUT_CITY_HEADER_ITEM, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsBatchC.LAYOUT_CITY_ITEM, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsBatchC.LAYOUT_DEL_CITY_FOOTER_ITEM, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsBatchC.LAYOUT_DEL_CITY_HEADER_ITEM, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsBatchC.LAYOUT_DEL_CITY_ITEM, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsBatchC.LAYOUT_SELECT_CITY_HOT_ITEM, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsBatchC.LAYOUT_SELECT_CITY_ITEM, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsBatchC.LAYOUT_SELECT_CITY_SEARCH_ITEM, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsBatchC.MRHTQ_FRAGMENT_WEATHER_HOME, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsBatchC.MRHTQ_ITEM_HOME_AD, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsBatchC.MRHTQ_ITEM_HOME_DAY, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsBatchC.MRHTQ_ITEM_HOME_HOUR, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsBatchC.MRHTQ_ITEM_MENU, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsBatchC.MRHTQ_ITEM_WEATHER_DAY_SPLIT, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsBatchC.MRHTQ_ITEM_WEATHER_HOUR_SPLIT, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsBatchC.MRHTQ_ITEM_WEATHER_LIFE, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsBatchC.MRHTQ_ITEM_WEATHER_NOW, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsBatchC.SZTQ_VIEW_WEATHER_AWARD_LAYOUT, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsBatchC.TOP_NEWS_BAR, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsBatchC.TQ_FRAGMENT_ABS_HOME, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsBatchC.TQ_FRAGMENT_HOME_HEADER, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsBatchC.TQ_TOP_NEWS_BAR, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIdsBatchC.VIEW_WEATHER_BG_LAYOUT, 35);
        // the big-font 15-day page, whose own mapper (com.mc.cpyr.weather.bigFont) names its layouts by hidden tags
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.mc.cpyr.weather.bigFont.R.layout.fragment_future_15day_weather, 36);
        // Key 37 comes from the same external R class as key 36. If two puts ever shared one
        // resource id, the later put would silently replace the earlier internal number.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.mc.cpyr.weather.bigFont.R.layout.fragment_city_management, 37);
    }

    /**
     * Holds no instance state; both lookup tables are static, so every instance reads the same
     * data.
     */
    public DataBinderMapperImpl() {
    }

    /**
     * For a recognised layout id there are only two outcomes: a new binding built from
     * bindingComponent and view, or an exception. Null is returned only for ids the table does not
     * contain. A fresh binding object is constructed on every call, and nothing is cached between
     * calls.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int localizedLayoutId) {
        // SparseIntArray.get returns 0 when the key is absent, so an id this table does not list
        // skips straight to the null return. Example: the resource id behind FRAGMENT_SELECT_CITY
        // yields 7, and case 7 is chosen below.
        int layoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(localizedLayoutId);
        if(layoutId > 0) {
            // The tag is what ties a view to its layout file, in the form layout/<name>_0. The
            // resource id alone is not trusted; the tag must agree with it before any binding is
            // built.
            Object tag = view.getTag();
            if(tag == null) {
                // A known layout id with an untagged root view is a hard error here, not a miss.
                // Callers never get null back for such a view.
                throw new RuntimeException("view must have a tag");
            }
            // Each case follows one pattern: compare the tag with the literal expected for that
            // layout, build the binding on a match, and otherwise throw IllegalArgumentException
            // naming the layout and the tag received. Calling equals on the literal rather than on
            // the tag means a tag that is not a String simply fails to match instead of causing an
            // error.
            switch(layoutId) {
                // Example: a view tagged layout/ad_render_tip_native_0, passed with the resource
                // id that maps to 1, yields a new ItemDayBinding. The same id with a tag ending in
                // _1 reaches the throw below.
                case 1: {
                    // AD_RENDER_TIP_NATIVE
                    if ("layout/ad_render_tip_native_0".equals(tag)) {
                        // Only an exact string match gets here. Case, suffix and prefix must all
                        // be identical.
                        return new ItemDayBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for ad_render_tip_native is invalid. Received: " + tag);
                }
                case 2: {
                    // FRAGMENT_AUTO_GPS
                    if ("layout/fragment_auto_gps_0".equals(tag)) {
                        return new ImageTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_auto_gps is invalid. Received: " + tag);
                }
                case 3: {
                    // FRAGMENT_CITY_INFO
                    if ("layout/fragment_city_info_0".equals(tag)) {
                        return new ToolbarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_city_info is invalid. Received: " + tag);
                }
                case 4: {
                    // FRAGMENT_HOME_CONTENT
                    if ("layout/fragment_home_content_0".equals(tag)) {
                        return new HomeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_content is invalid. Received: " + tag);
                }
                case 5: {
                    // FRAGMENT_MANUAL_GPS
                    if ("layout/fragment_manual_gps_0".equals(tag)) {
                        return new WeatherContentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_manual_gps is invalid. Received: " + tag);
                }
                case 6: {
                    // FRAGMENT_PERMISSION_DIALOG
                    if ("layout/fragment_permission_dialog_0".equals(tag)) {
                        return new HeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_permission_dialog is invalid. Received: " + tag);
                }
                // A view inflated from one layout but passed with another layout's id is rejected
                // here rather than bound with the wrong class. Example: the id for
                // fragment_select_city together with the tag layout/fragment_test_0 throws and
                // reports that tag.
                case 7: {
                    // FRAGMENT_SELECT_CITY
                    if ("layout/fragment_select_city_0".equals(tag)) {
                        return new FragmentSelectCityBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_select_city is invalid. Received: " + tag);
                }
                case 8: {
                    // FRAGMENT_SHARE_WEATHER
                    if ("layout/fragment_share_weather_0".equals(tag)) {
                        return new WeatherDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_share_weather is invalid. Received: " + tag);
                }
                case 9: {
                    // FRAGMENT_TEST
                    if ("layout/fragment_test_0".equals(tag)) {
                        return new TopNewsBarBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
                }
                case 10: {
                    // FRAGMENT_WEATHER_CITY
                    if ("layout/fragment_weather_city_0".equals(tag)) {
                        return new FragmentWeatherCityBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_weather_city is invalid. Received: " + tag);
                }
                case 11: {
                    // ITEM_15DAY_BROKEN_LINE
                    if ("layout/item_15day_broken_line_0".equals(tag)) {
                        return new LineChartBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_15day_broken_line is invalid. Received: " + tag);
                }
                case 12: {
                    // LAYOUT_CITY_FOOTER_ITEM
                    if ("layout/layout_city_footer_item_0".equals(tag)) {
                        return new LayoutCityFooterItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_city_footer_item is invalid. Received: " + tag);
                }
                case 13: {
                    // LAYOUT_CITY_HEADER_ITEM
                    if ("layout/layout_city_header_item_0".equals(tag)) {
                        return new ImageTextBindingImpl2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_city_header_item is invalid. Received: " + tag);
                }
                case 14: {
                    // LAYOUT_CITY_ITEM
                    if ("layout/layout_city_item_0".equals(tag)) {
                        return new CardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_city_item is invalid. Received: " + tag);
                }
                case 15: {
                    // LAYOUT_DEL_CITY_FOOTER_ITEM
                    if ("layout/layout_del_city_footer_item_0".equals(tag)) {
                        return new LayoutDelCityFooterItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_del_city_footer_item is invalid. Received: " + tag);
                }
                case 16: {
                    // LAYOUT_DEL_CITY_HEADER_ITEM
                    if ("layout/layout_del_city_header_item_0".equals(tag)) {
                        return new ItemListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_del_city_header_item is invalid. Received: " + tag);
                }
                case 17: {
                    // LAYOUT_DEL_CITY_ITEM
                    if ("layout/layout_del_city_item_0".equals(tag)) {
                        return new ButtonTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_del_city_item is invalid. Received: " + tag);
                }
                case 18: {
                    // LAYOUT_SELECT_CITY_HOT_ITEM
                    if ("layout/layout_select_city_hot_item_0".equals(tag)) {
                        return new LayoutSelectCityHotItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_select_city_hot_item is invalid. Received: " + tag);
                }
                case 19: {
                    // LAYOUT_SELECT_CITY_ITEM
                    if ("layout/layout_select_city_item_0".equals(tag)) {
                        return new LayoutSelectCityItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_select_city_item is invalid. Received: " + tag);
                }
                case 20: {
                    // LAYOUT_SELECT_CITY_SEARCH_ITEM
                    if ("layout/layout_select_city_search_item_0".equals(tag)) {
                        return new ConstraintTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_select_city_search_item is invalid. Received: " + tag);
                }
                // The binding class built for each case is fixed by this switch alone, so changing
                // which class a layout gets means changing only the constructor call inside its
                // case.
                case 21: {
                    // MRHTQ_FRAGMENT_WEATHER_HOME
                    if ("layout/mrhtq_fragment_weather_home_0".equals(tag)) {
                        return new HomeFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for mrhtq_fragment_weather_home is invalid. Received: " + tag);
                }
                case 22: {
                    // MRHTQ_ITEM_HOME_AD
                    if ("layout/mrhtq_item_home_ad_0".equals(tag)) {
                        return new AdContainerBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for mrhtq_item_home_ad is invalid. Received: " + tag);
                }
                case 23: {
                    // MRHTQ_ITEM_HOME_DAY
                    if ("layout/mrhtq_item_home_day_0".equals(tag)) {
                        return new LinearRecyclerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for mrhtq_item_home_day is invalid. Received: " + tag);
                }
                case 24: {
                    // MRHTQ_ITEM_HOME_HOUR
                    if ("layout/mrhtq_item_home_hour_0".equals(tag)) {
                        return new RelativeRecyclerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for mrhtq_item_home_hour is invalid. Received: " + tag);
                }
                case 25: {
                    // MRHTQ_ITEM_MENU
                    if ("layout/mrhtq_item_menu_0".equals(tag)) {
                        return new ForecastBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for mrhtq_item_menu is invalid. Received: " + tag);
                }
                case 26: {
                    // MRHTQ_ITEM_WEATHER_DAY_SPLIT
                    if ("layout/mrhtq_item_weather_day_split_0".equals(tag)) {
                        return new ItemHourlyBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for mrhtq_item_weather_day_split is invalid. Received: " + tag);
                }
                case 27: {
                    // MRHTQ_ITEM_WEATHER_HOUR_SPLIT
                    if ("layout/mrhtq_item_weather_hour_split_0".equals(tag)) {
                        return new ItemWeatherBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for mrhtq_item_weather_hour_split is invalid. Received: " + tag);
                }
                case 28: {
                    // MRHTQ_ITEM_WEATHER_LIFE
                    if ("layout/mrhtq_item_weather_life_0".equals(tag)) {
                        return new RecyclerContainerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for mrhtq_item_weather_life is invalid. Received: " + tag);
                }
                case 29: {
                    // MRHTQ_ITEM_WEATHER_NOW
                    if ("layout/mrhtq_item_weather_now_0".equals(tag)) {
                        return new MrhtqItemWeatherNowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for mrhtq_item_weather_now is invalid. Received: " + tag);
                }
                case 30: {
                    // SZTQ_VIEW_WEATHER_AWARD_LAYOUT
                    if ("layout/sztq_view_weather_award_layout_0".equals(tag)) {
                        return new ItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for sztq_view_weather_award_layout is invalid. Received: " + tag);
                }
                case 31: {
                    // TOP_NEWS_BAR
                    if ("layout/top_news_bar_0".equals(tag)) {
                        return new ContainerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for top_news_bar is invalid. Received: " + tag);
                }
                case 32: {
                    // TQ_FRAGMENT_ABS_HOME
                    if ("layout/tq_fragment_abs_home_0".equals(tag)) {
                        return new CoverPageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for tq_fragment_abs_home is invalid. Received: " + tag);
                }
                case 33: {
                    // TQ_FRAGMENT_HOME_HEADER
                    if ("layout/tq_fragment_home_header_0".equals(tag)) {
                        return new HomeFragmentBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for tq_fragment_home_header is invalid. Received: " + tag);
                }
                case 34: {
                    // TQ_TOP_NEWS_BAR
                    if ("layout/tq_top_news_bar_0".equals(tag)) {
                        return new ConstraintImageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for tq_top_news_bar is invalid. Received: " + tag);
                }
                // Case 35 is the last id taken from ResourceIdsBatchC. Adding a layout means
                // adding it to both static tables and adding a case here with the next free
                // number, 38.
                case 35: {
                    // VIEW_WEATHER_BG_LAYOUT
                    if ("layout/view_weather_bg_layout_0".equals(tag)) {
                        return new LottieBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_weather_bg_layout is invalid. Received: " + tag);
                }
                // Cases 36 and 37 name their binding classes in full because those classes are not
                // imported at the top of the file. The tag check works exactly as in every other
                // case.
                case 36: {
                    if ("layout/fragment_future_15day_weather_0".equals(tag)) {
                        return new com.mc.cpyr.weather.bigFont.databinding.FragmentFuture15DayWeatherBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_future_15day_weather is invalid. Received: " + tag);
                }
                case 37: {
                    if ("layout/fragment_city_management_0".equals(tag)) {
                        return new com.mc.cpyr.weather.bigFont.BigFontLayouts(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_city_management is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the lookup returned 0, meaning the id is not in the table. Each of the
        // 37 known ids either returns a binding or throws inside the switch.
        return null;
    }

    /**
     * Array overload: a null or empty array returns null at once, so views[0] below is read only
     * when at least one element exists.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // The lookup and tag check mirror the single-view method, but only the first view's tag is
        // examined and no case builds a binding. A known layout whose first view has a null tag
        // throws; every other path, tagged or not, ends in null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every call that does not throw returns null, so the array form never yields a binding
        // for these layouts.
        return null;
    }

    /**
     * This module keeps no table of BR names, so no id is named.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * Reverse lookup from a tag string to a layout resource id, used when only the view's tag is
     * known.
     */
    @Override
    public int getLayoutId(String tag) {
        // Reading InnerLayoutIdLookup.sKeys here is what first initialises that nested class, so
        // its map is built on the first getLayoutId call rather than when this class loads.
        // Example: "layout/fragment_test_0" gives the FRAGMENT_TEST resource id, while an unknown
        // tag or a null tag gives null from the map.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The unboxing is guarded, so a missing tag yields 0 instead of a NullPointerException.
        // That 0 matches the "no layout" answer used elsewhere in this mapper.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Lists further mappers so that layouts outside this table can still be resolved.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 24 equals the number of mappers added below, so the list never resizes.
        // A new list and new mapper instances are built on every call, so a caller may keep or
        // change the result without affecting later calls.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(24);
        // The list keeps the order in which the mappers are added here. Nothing in this method
        // filters or deduplicates entries.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.dn.cxs.evnonex.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.module_lottery.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.vellafen.baselib.DataBinderMapperImpl());
        result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
        result.add(new com.vellafen.datalib.DataBinderMapperImpl());
        result.add(new com.vellafen.openlib.DataBinderMapperImpl());
        result.add(new com.vellafen.opensource.DataBinderMapperImpl());
        result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        result.add(new com.tz.gg.kits.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        result.add(new com.tz.gg.zz.citypicker.DataBinderMapperImpl());
        result.add(new com.tz.gg.zz.nfs.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class for the tag-to-resource-id map; its static block runs only when sKeys is first
     * read, and only getLayoutId reads it. Keys are the same tag strings the switch in
     * getDataBinder compares against, and values are resource ids, so this map reverses the first
     * table without going through the internal numbers.
     */
    private static class InnerLayoutIdLookup {
        /**
         * HashMap(35) rounds its table up to 64 buckets, with a resize threshold of 48 at the
         * default load factor of 0.75. The 37 entries below therefore fit without a rehash.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

        static {
            // Each put pairs one tag with one resource id, and a repeated tag would keep only the
            // last id. Each tag must be spelled exactly as its literal in getDataBinder. Otherwise
            // getLayoutId can succeed for a view while getDataBinder, given the returned id and
            // that same view, throws.
            sKeys.put("layout/ad_render_tip_native_0", ResourceIdsBatchC.AD_RENDER_TIP_NATIVE);
            sKeys.put("layout/fragment_auto_gps_0", ResourceIdsBatchC.FRAGMENT_AUTO_GPS);
            sKeys.put("layout/fragment_city_info_0", ResourceIdsBatchC.FRAGMENT_CITY_INFO);
            sKeys.put("layout/fragment_home_content_0", ResourceIdsBatchC.FRAGMENT_HOME_CONTENT);
            sKeys.put("layout/fragment_manual_gps_0", ResourceIdsBatchC.FRAGMENT_MANUAL_GPS);
            sKeys.put("layout/fragment_permission_dialog_0", ResourceIdsBatchC.FRAGMENT_PERMISSION_DIALOG);
            sKeys.put("layout/fragment_select_city_0", ResourceIdsBatchC.FRAGMENT_SELECT_CITY);
            sKeys.put("layout/fragment_share_weather_0", ResourceIdsBatchC.FRAGMENT_SHARE_WEATHER);
            sKeys.put("layout/fragment_test_0", ResourceIdsBatchC.FRAGMENT_TEST);
            sKeys.put("layout/fragment_weather_city_0", ResourceIdsBatchC.FRAGMENT_WEATHER_CITY);
            sKeys.put("layout/item_15day_broken_line_0", ResourceIdsBatchC.ITEM_15DAY_BROKEN_LINE);
            sKeys.put("layout/layout_city_footer_item_0", ResourceIdsBatchC.LAYOUT_CITY_FOOTER_ITEM);
            sKeys.put("layout/layout_city_header_item_0", ResourceIdsBatchC.LAYOUT_CITY_HEADER_ITEM);
            sKeys.put("layout/layout_city_item_0", ResourceIdsBatchC.LAYOUT_CITY_ITEM);
            sKeys.put("layout/layout_del_city_footer_item_0", ResourceIdsBatchC.LAYOUT_DEL_CITY_FOOTER_ITEM);
            sKeys.put("layout/layout_del_city_header_item_0", ResourceIdsBatchC.LAYOUT_DEL_CITY_HEADER_ITEM);
            sKeys.put("layout/layout_del_city_item_0", ResourceIdsBatchC.LAYOUT_DEL_CITY_ITEM);
            sKeys.put("layout/layout_select_city_hot_item_0", ResourceIdsBatchC.LAYOUT_SELECT_CITY_HOT_ITEM);
            sKeys.put("layout/layout_select_city_item_0", ResourceIdsBatchC.LAYOUT_SELECT_CITY_ITEM);
            sKeys.put("layout/layout_select_city_search_item_0", ResourceIdsBatchC.LAYOUT_SELECT_CITY_SEARCH_ITEM);
            sKeys.put("layout/mrhtq_fragment_weather_home_0", ResourceIdsBatchC.MRHTQ_FRAGMENT_WEATHER_HOME);
            sKeys.put("layout/mrhtq_item_home_ad_0", ResourceIdsBatchC.MRHTQ_ITEM_HOME_AD);
            sKeys.put("layout/mrhtq_item_home_day_0", ResourceIdsBatchC.MRHTQ_ITEM_HOME_DAY);
            sKeys.put("layout/mrhtq_item_home_hour_0", ResourceIdsBatchC.MRHTQ_ITEM_HOME_HOUR);
            sKeys.put("layout/mrhtq_item_menu_0", ResourceIdsBatchC.MRHTQ_ITEM_MENU);
            sKeys.put("layout/mrhtq_item_weather_day_split_0", ResourceIdsBatchC.MRHTQ_ITEM_WEATHER_DAY_SPLIT);
            sKeys.put("layout/mrhtq_item_weather_hour_split_0", ResourceIdsBatchC.MRHTQ_ITEM_WEATHER_HOUR_SPLIT);
            sKeys.put("layout/mrhtq_item_weather_life_0", ResourceIdsBatchC.MRHTQ_ITEM_WEATHER_LIFE);
            sKeys.put("layout/mrhtq_item_weather_now_0", ResourceIdsBatchC.MRHTQ_ITEM_WEATHER_NOW);
            sKeys.put("layout/sztq_view_weather_award_layout_0", ResourceIdsBatchC.SZTQ_VIEW_WEATHER_AWARD_LAYOUT);
            sKeys.put("layout/top_news_bar_0", ResourceIdsBatchC.TOP_NEWS_BAR);
            sKeys.put("layout/tq_fragment_abs_home_0", ResourceIdsBatchC.TQ_FRAGMENT_ABS_HOME);
            sKeys.put("layout/tq_fragment_home_header_0", ResourceIdsBatchC.TQ_FRAGMENT_HOME_HEADER);
            sKeys.put("layout/tq_top_news_bar_0", ResourceIdsBatchC.TQ_TOP_NEWS_BAR);
            sKeys.put("layout/view_weather_bg_layout_0", ResourceIdsBatchC.VIEW_WEATHER_BG_LAYOUT);
            // These two entries use the bigFont R.layout ids directly, matching keys 36 and 37 in
            // the SparseIntArray. Both lookup directions therefore cover the same 37 layouts.
            sKeys.put("layout/fragment_future_15day_weather_0", com.mc.cpyr.weather.bigFont.R.layout.fragment_future_15day_weather);
            sKeys.put("layout/fragment_city_management_0", com.mc.cpyr.weather.bigFont.R.layout.fragment_city_management);
        }
    }
}
