package app.store.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a button on each side around a container, a list and three texts.
 */
public final class DualButtonListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton leftButton;

  public final FrameLayout container;

  public final RecyclerView list;

  public final AppCompatButton rightButton;

  public final AppCompatTextView textOne;

  public final AppCompatTextView textTwo;

  public final AppCompatTextView textThree;

  /**
   * Both buttons share a type, so left must come first and right last; text three comes after the
   * list, not after text two.
   */
  public DualButtonListBinding(ConstraintLayout rootView,
      AppCompatButton leftButton, FrameLayout container,
      AppCompatTextView textOne, AppCompatTextView textTwo,
      RecyclerView list, AppCompatTextView textThree,
      AppCompatButton rightButton) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.container = container;
    this.list = list;
    this.rightButton = rightButton;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
