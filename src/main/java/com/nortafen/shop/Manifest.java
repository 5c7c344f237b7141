/*
 * Holds the app's custom permission names as constants, so code can refer to them without retyping
 * the strings.
 */
package com.nortafen.shop;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.nortafen.shop.permission.C2D_MESSAGE";
    public static final String MESSAGE="com.nortafen.shop.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE="com.nortafen.shop.permission.MIPUSH_RECEIVE";
  }
}
