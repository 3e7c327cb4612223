package app.store.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Item pairing a button and a text with a list and three further texts.
 */
public final class ButtonRecyclerItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton button;

  public final AppCompatTextView text;

  public final RecyclerView list;

  public final AppCompatTextView textOne;

  public final AppCompatTextView textTwo;

  public final AppCompatTextView textThree;

  /**
   * Four text-view parameters share a type, so their position alone decides which field each lands
   * in.
   */
  public ButtonRecyclerItemBinding(ConstraintLayout rootView,
      AppCompatButton button, AppCompatTextView text, RecyclerView list,
      AppCompatTextView textOne, AppCompatTextView textTwo,
      AppCompatTextView textThree) {
    this.rootView = rootView;
    this.button = button;
    this.text = text;
    this.list = list;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
