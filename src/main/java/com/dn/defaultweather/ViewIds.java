/*
 * Collects twenty view id constants as fixed int literals with no logic. All twenty values differ,
 * so each name points at its own id.
 */
package com.dn.defaultweather;

/**
 * These are compile-time constants, so Java copies their values into the code that reads them.
 * Changing one here means recompiling that code too.
 */
public final class ViewIds{
  public static final int viewIdOne = 2131363669;

  public static final int viewIdTwo = 2131363684;

  public static final int viewIdThree = 2131363676;

  public static final int viewIdFour = 2131363678;

  public static final int viewIdFive = 2131363674;

  public static final int viewIdSix = 2131363686;

  public static final int viewIdSeven = 2131364200;

  public static final int viewIdEight = 2131363656;

  public static final int viewIdNine = 2131363685;

  public static final int viewIdTen = 2131363687;

  public static final int viewIdEleven = 2131363681;

  public static final int viewIdTwelve = 2131363679;

  public static final int viewIdThirteen = 2131363675;

  public static final int viewIdFourteen = 2131364206;

  public static final int viewIdFifteen = 2131363689;

  public static final int viewIdSixteen = 2131363677;

  public static final int viewIdSeventeen = 2131364204;

  public static final int viewIdEighteen = 2131364207;

  public static final int viewIdNineteen = 2131363659;

  public static final int viewIdTwenty = 2131363680;
}
