/*
 * Holds the views of a branch search screen: two images, two texts, a list and an editable input
 * under a constraint layout root. The views are fixed at construction, and getRoot exposes only
 * the root.
 */
package app.store.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivitySearchBranchBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView imageOne;

  public final AppCompatImageView imageTwo;

  public final AppCompatEditText input;

  public final RecyclerView list;

  public final AppCompatTextView textOne;

  public final AppCompatTextView textTwo;

  /**
   * inputLayout, a nested constraint layout, is not stored. textTwo comes after the list, and the
   * input is last.
   */
  public ActivitySearchBranchBinding(ConstraintLayout rootView,
      AppCompatImageView imageOne, AppCompatImageView imageTwo,
      AppCompatTextView textOne, RecyclerView list,
      AppCompatTextView textTwo, ConstraintLayout inputLayout,
      AppCompatEditText input) {
    this.rootView = rootView;
    // imageOne and imageTwo share a type, as do textOne and textTwo, so swapping either pair at
    // the call site still compiles but binds the wrong view.
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.input = input;
    this.list = list;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  /**
   * Returns the root constraint layout; the child views are reached only through the fields.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
