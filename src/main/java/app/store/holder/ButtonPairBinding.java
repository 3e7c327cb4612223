package app.store.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Two buttons with a text and a divider under a constraint-layout root.
 */
public final class ButtonPairBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton buttonOne;

  public final AppCompatButton buttonTwo;

  public final View divider;

  public final AppCompatTextView text;

  /**
   * Three plain View parameters come in a row; only the middle one is kept as the divider, while
   * extra1, extra2 and extra3 are dropped.
   */
  public ButtonPairBinding(ConstraintLayout rootView, AppCompatButton buttonOne,
      AppCompatButton buttonTwo, AppCompatTextView text, View extra1,
      View divider, AppCompatImageView extra2, View extra3) {
    this.rootView = rootView;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.divider = divider;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
