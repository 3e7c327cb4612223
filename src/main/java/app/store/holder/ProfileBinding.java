/*
 * Holds a profile-style screen with a title, three more texts and a recycler view under a
 * constraint layout root. The constructor takes eleven views and keeps six, so the extra
 * parameters only fill positions in the call.
 */
package app.store.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ProfileBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView list;

  public final AppCompatTextView textFour;

  public final AppCompatTextView textThree;

  public final AppCompatTextView textTwo;

  public final AppCompatTextView titleText;

  /**
   * extra1 through extra5 are dropped; extra3 shares the text type with titleText, textTwo,
   * textThree and textFour, so shifting one text argument by a position compiles and binds the
   * wrong view.
   */
  public ProfileBinding(ConstraintLayout rootView, AppCompatTextView titleText,
      AppCompatImageView extra1, AppCompatTextView textTwo,
      AppCompatImageView extra2, AppCompatTextView extra3,
      LinearLayoutCompat extra4, AppCompatTextView textThree,
      RecyclerView list, ConstraintLayout extra5,
      AppCompatTextView textFour) {
    this.rootView = rootView;
    this.list = list;
    this.textFour = textFour;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
