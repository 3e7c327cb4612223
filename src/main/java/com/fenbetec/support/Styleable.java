/*
 * Attribute table for the picker wheel. The array holds the styleable attribute ids, and each
 * index constant below gives one attribute's position in that array, for reading typed arrays.
 */
package com.fenbetec.support;

public final class Styleable {
  public static final int[] pickerview = {
      2130904065, 2130904066,
      2130904067, 2130904068,
      2130904069, 2130904070,
      2130904071
  };
  /**
   * Indexes run from 0 to 6, in the same order as the array's seven entries.
   */
  public static final int pickerview_wheelview_dividerColor = 0;
  public static final int pickerview_wheelview_dividerWidth = 1;
  public static final int pickerview_wheelview_gravity = 2;
  public static final int pickerview_wheelview_lineSpacingMultiplier = 3;
  public static final int pickerview_wheelview_textColorCenter = 4;
  public static final int pickerview_wheelview_textColorOut = 5;
  public static final int pickerview_wheelview_textSize = 6;
}
