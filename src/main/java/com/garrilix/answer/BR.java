package com.garrilix.answer;

/** Binding ids of the quiz's layouts; the mapper names them in the same order. */
public class BR {
  public static final int _all = 0;
  public static final int click = 1;
  public static final int clickHandler = 2;
  public static final int clickProxy = 3;
  public static final int isMusicOn = 4;
  public static final int response = 5;
  public static final int selectedWay = 6;
  public static final int type = 7;
  public static final int viewModel = 8;
  public static final int vm = 9;
}
