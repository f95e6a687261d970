/*
 * Three color id constants kept as fixed int literals for other code.
 */
package com.dn.defaultweather;

public final class ColorIds{
  public static final int colorIdOne = 2131100216;

  public static final int colorIdTwo = 2131100147;

  public static final int colorIdThree = 2131100215;
}
