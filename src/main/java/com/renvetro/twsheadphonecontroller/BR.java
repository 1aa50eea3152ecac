/*
 * Integer ids for the bindable property names, 0 through 9 starting from _all; the name table in
 * DataBinderMapperImpl must keep the same numbers and names.
 */
package com.renvetro.twsheadphonecontroller;

public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int listData = 2;

  public static final int vm = 3;

  public static final int clickable = 4;

  public static final int listener = 5;

  public static final int viewModel = 6;

  public static final int title = 7;

  public static final int content = 8;

  public static final int selected = 9;
}
