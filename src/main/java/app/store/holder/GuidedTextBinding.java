/*
 * Holds a coupon or voucher block of four texts under a constraint layout root; a guideline and
 * two nested layouts are passed in but not kept.
 */
package app.store.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class GuidedTextBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView price;

  public final AppCompatTextView condition;

  public final AppCompatTextView day;

  public final AppCompatTextView content;

  /**
   * The guideline and both nested layouts are accepted but not stored; price sits between the
   * layouts.
   */
  public GuidedTextBinding(ConstraintLayout rootView, AppCompatTextView condition,
      AppCompatTextView content, AppCompatTextView day,
      Guideline guideLine, LinearLayoutCompat moneyLayout,
      AppCompatTextView price, LinearLayoutCompat validityLayout) {
    this.rootView = rootView;
    // price is the sixth parameter, between two linear layouts, while condition, content and day
    // come right after the root; all four texts share a type, so a misplaced argument compiles yet
    // binds the wrong text.
    this.price = price;
    this.condition = condition;
    this.day = day;
    this.content = content;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
