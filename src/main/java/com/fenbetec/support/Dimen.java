/*
 * Re-exports the five picker dimension resource ids from the app's R class as constants, so picker
 * code can read them from this package.
 */
package com.fenbetec.support;

import com.fenlavik.zyh.R;

public final class Dimen {
  public static final int pickerview_textsize = R.dimen.pickerview_textsize;
  public static final int pickerview_topbar_btn_textsize = R.dimen.pickerview_topbar_btn_textsize;
  public static final int pickerview_topbar_height = R.dimen.pickerview_topbar_height;
  public static final int pickerview_topbar_padding = R.dimen.pickerview_topbar_padding;
  public static final int pickerview_topbar_title_textsize = R.dimen.pickerview_topbar_title_textsize;
}
