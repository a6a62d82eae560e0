/*
 * Integer ids for binding variable names; each upper-case constant carries the same value as its
 * lower-case twin.
 */
package com.garrilix.nmcd;

public class BR {
  public static final int _all = 0;

  public static final int ALL = _all;

  public static final int click = 2;

  public static final int CLICK = click;

  public static final int vm = 12;

  public static final int VM = vm;

  public static final int listener = 14;

  public static final int viewModel = 15;
}
