package app.store.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * Four texts laid out against a guideline under a constraint-layout root.
 */
public final class GuidedTextBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView textFour;

  public final AppCompatTextView textOne;

  public final AppCompatTextView textThree;

  public final AppCompatTextView textTwo;

  /**
   * The guideline and both nested layouts are accepted but not stored; textFour sits between the
   * extras.
   */
  public GuidedTextBinding(ConstraintLayout rootView, AppCompatTextView textOne,
      AppCompatTextView textTwo, AppCompatTextView textThree,
      Guideline extra1, LinearLayoutCompat extra2,
      AppCompatTextView textFour, LinearLayoutCompat extra3) {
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
