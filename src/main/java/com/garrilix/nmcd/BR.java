package com.garrilix.nmcd;

/**
 * Values must match the keys in DataBinderMapperImpl.InnerBrLookup.
 */
public class BR {
  public static final int _all = 0;

  public static final int click = 2;

  public static final int vm = 12;
}
