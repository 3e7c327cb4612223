/*
 * Holds a selectable list row with a check box, a shaped image and three texts under a constraint
 * layout root.
 */
package app.store.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class CheckableImageItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatCheckBox checkbox;

  public final ShapeableImageView icon;

  public final AppCompatTextView name;

  public final AppCompatTextView realPrice;

  public final AppCompatTextView number;

  /**
   * Labels are passed as name, number, realPrice though the fields are declared name, realPrice,
   * number; all six arguments are kept.
   */
  public CheckableImageItemBinding(ConstraintLayout rootView,
      AppCompatCheckBox checkbox, ShapeableImageView icon,
      AppCompatTextView name, AppCompatTextView number,
      AppCompatTextView realPrice) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.icon = icon;
    this.name = name;
    // number and realPrice share a type and sit next to each other, so swapping them compiles and
    // shows the quantity where the price belongs.
    this.number = number;
    this.realPrice = realPrice;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
