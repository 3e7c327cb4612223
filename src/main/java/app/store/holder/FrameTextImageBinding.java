package app.store.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Five texts and an image under a frame-layout root.
 */
public final class FrameTextImageBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final AppCompatImageView image;

  public final AppCompatTextView textFive;

  public final AppCompatTextView textFour;

  public final AppCompatTextView textOne;

  public final AppCompatTextView textThree;

  public final AppCompatTextView textTwo;

  /**
   * Texts arrive one to five in order, then the image; fields are declared in another order, which
   * does not affect assignment.
   */
  public FrameTextImageBinding(FrameLayout rootView, AppCompatTextView textOne,
      AppCompatTextView textTwo, AppCompatTextView textThree,
      AppCompatTextView textFour, AppCompatTextView textFive,
      AppCompatImageView image) {
    this.rootView = rootView;
    this.image = image;
    this.textFive = textFive;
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
