/*
 * Holds a coupon-like card with four texts and a status image inside a frame layout root.
 */
package app.store.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class FrameImageItemBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final AppCompatImageView redEnveUse;

  public final AppCompatTextView price;

  public final AppCompatTextView condition;

  public final AppCompatTextView name;

  public final AppCompatTextView dueDate;

  /**
   * Texts are passed as condition, dueDate, name, price, with redEnveUse last.
   */
  public FrameImageItemBinding(FrameLayout rootView, AppCompatTextView condition,
      AppCompatTextView dueDate, AppCompatTextView name,
      AppCompatTextView price, AppCompatImageView redEnveUse) {
    this.rootView = rootView;
    // redEnveUse is the only image argument, so its position cannot be mixed with the texts
    // without a compile error, unlike the four same-typed texts.
    this.redEnveUse = redEnveUse;
    this.price = price;
    this.condition = condition;
    this.name = name;
    this.dueDate = dueDate;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
