package com.evnonex.weather;

/**
 * Ids of the bound variables of the data-binding layouts, in name order (the same numbers as ResourceIntConstants).
 */
public class BR {
  public static final int _all = 0;

  public static final int description = 1;

  public static final int loadingState = 2;

  public static final int subtitle = 3;

  public static final int text = 11;

  public static final int title = 15;

  public static final int viewModel = 18;
}
