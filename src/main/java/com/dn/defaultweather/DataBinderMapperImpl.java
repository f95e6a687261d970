/*
 * Finds binding classes for two layouts of this module and lists other modules' mappers for the
 * layouts it doesn't know. A layout id is turned into a local constant through sLayoutIds. The
 * view's root tag is then checked against the expected tag string before the matching binding is
 * built. getLayoutId goes the other way, from a tag string back to a layout id, through
 * LayoutTagMap.
 */
package com.dn.defaultweather;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_FRAGMENTTQCONTENT = 1;

  private static final int LAYOUT_TQITEMWEATHERNOW = 2;

  /**
   * Maps layout resource ids to the local constants 1 and 2. An unknown id reads back as 0.
   */
  private static final SparseIntArray sLayoutIds = new SparseIntArray(2);

  static {
    sLayoutIds.put(com.dn.defaultweather.LayoutIds.layoutFragmentTqContent, LAYOUT_FRAGMENTTQCONTENT);
    sLayoutIds.put(com.dn.defaultweather.LayoutIds.layoutTqItemWeatherNow, LAYOUT_TQITEMWEATHERNOW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = sLayoutIds.get(layoutId);
    // Zero means the layout isn't one of this module's, so null is returned and another mapper can
    // take it.
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A known layout with no root tag fails with an exception instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTTQCONTENT: {
          // A different tag on a known layout is rejected, and the received tag goes into the
          // message.
          if("layout/fragment_tq_content_0".equals(tag)) {
            return new com.dn.defaultweather.databinding.FragmentTqContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tq_content is invalid. Received: " + tag);
        }
        case  LAYOUT_TQITEMWEATHERNOW: {
          if("layout/tq_item_weather_now_0".equals(tag)) {
            return new com.dn.defaultweather.databinding.TqItemWeatherNowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tq_item_weather_now is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    }
    // For a known layout this only checks that the first view has a tag. Every path returns null,
    // so no binding is built here from a view array.
    if(sLayoutIds.get(layoutId) > 0) {
      if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  // The runtime asks for it; this module keeps no BR name table, so it names none.
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same value sLayoutIds gives for an unknown layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.sLayoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 24 matches the number of mappers added, and the list keeps the order they are added
    // in.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(24);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.cxs.evnonex.base.DataBinderMapperImpl());
    result.add(new com.evnonex.weather.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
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
   * As a nested holder, its map is built the first time getLayoutId reaches it with a non-null
   * tag, not when the outer class loads.
   */
  private static class LayoutTagMap {

    static final HashMap<String, Integer> sLayoutTags = new HashMap<String, Integer>(2);

    static {
      sLayoutTags.put("layout/fragment_tq_content_0", com.dn.defaultweather.LayoutIds.layoutFragmentTqContent);
      sLayoutTags.put("layout/tq_item_weather_now_0", com.dn.defaultweather.LayoutIds.layoutTqItemWeatherNow);
    }
  }
}
