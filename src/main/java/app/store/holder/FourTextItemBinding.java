package app.store.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Item made of four text views under a constraint-layout root.
 */
public final class FourTextItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView textFour;

  public final AppCompatTextView textOne;

  public final AppCompatTextView textThree;

  public final AppCompatTextView textTwo;

  /**
   * Texts are passed one to four in order; field declaration order differs and does not affect
   * assignment.
   */
  public FourTextItemBinding(ConstraintLayout rootView,
      AppCompatTextView textOne, AppCompatTextView textTwo,
      AppCompatTextView textThree, AppCompatTextView textFour) {
    this.rootView = rootView;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
