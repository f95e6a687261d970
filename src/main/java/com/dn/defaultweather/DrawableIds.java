/*
 * Holds one drawable id constant as a fixed int literal.
 */
package com.dn.defaultweather;

public final class DrawableIds{
  public static final int drawableIdOne = 2131232258;
}
