package com.dn.defaultweather;

/**
 * Compile-time constants, copied into readers such as DataBinderMapperImpl.
 */
public final class LayoutIds{
  /* layout id 2131558550==?:layout/fragment_tq_content */
  public static final int layoutFragmentTqContent = 2131558550;

  /* layout id 2131559114==?:layout/tq_item_weather_now */
  public static final int layoutTqItemWeatherNow = 2131559114;
}
