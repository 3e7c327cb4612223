package com.fenbetec.support;

/**
 * Fixed integer constants; consumers match them by value, so change them only together.
 */
public final class Dimen {
  public static final int pickerview_textsize = 2131100036;
  public static final int pickerview_topbar_btn_textsize = 2131100037;
  public static final int pickerview_topbar_height = 2131100038;
  public static final int pickerview_topbar_padding = 2131100039;
  public static final int pickerview_topbar_title_textsize = 2131100040;
}
