/*
 * Holds a card with five texts and a used-state icon inside a frame layout root, all kept as
 * public final fields.
 */
package app.store.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class FrameTextImageBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * The only image field; it is the last constructor argument, and its unique type keeps it from
   * being confused with the texts.
   */
  public final AppCompatImageView usedIcon;

  public final AppCompatTextView toUse;

  public final AppCompatTextView name;

  /**
   * condition, day, faceValue, name and toUse are five same-typed texts matched by position only,
   * so a misordered call compiles and silently shows values in the wrong place.
   */
  public final AppCompatTextView condition;

  public final AppCompatTextView faceValue;

  public final AppCompatTextView day;

  /**
   * Texts arrive as condition, day, faceValue, name, toUse, then usedIcon; fields are declared in
   * another order, which does not affect assignment.
   */
  public FrameTextImageBinding(FrameLayout rootView, AppCompatTextView condition,
      AppCompatTextView day, AppCompatTextView faceValue,
      AppCompatTextView name, AppCompatTextView toUse,
      AppCompatImageView usedIcon) {
    this.rootView = rootView;
    this.usedIcon = usedIcon;
    this.toUse = toUse;
    this.name = name;
    this.condition = condition;
    this.faceValue = faceValue;
    this.day = day;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
