/*
 * Holds the single binding id constant, _all, set to 0.
 */
package com.pelrovik.pbx;

public class BR {
  public static final int _all = 0;
}
