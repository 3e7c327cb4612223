package app.store.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Two buttons and two texts under a constraint-layout root.
 */
public final class ButtonPairViewsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton buttonOne;

  public final AppCompatButton buttonTwo;

  public final AppCompatTextView textOne;

  public final AppCompatTextView textTwo;

  /**
   * extra1 to extra4 are dropped; textTwo comes after two discarded views, so shifting one
   * position would bind the wrong text.
   */
  public ButtonPairViewsBinding(ConstraintLayout rootView,
      AppCompatButton buttonOne, AppCompatButton buttonTwo,
      AppCompatTextView textOne, View extra1, View extra2,
      AppCompatTextView textTwo, AppCompatImageView extra3,
      View extra4) {
    this.rootView = rootView;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
