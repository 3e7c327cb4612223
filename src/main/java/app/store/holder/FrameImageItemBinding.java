package app.store.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Four texts and an image under a frame-layout root.
 */
public final class FrameImageItemBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final AppCompatImageView image;

  public final AppCompatTextView textFour;

  public final AppCompatTextView textOne;

  public final AppCompatTextView textThree;

  public final AppCompatTextView textTwo;

  /**
   * Texts are passed one to four in order, with the image last.
   */
  public FrameImageItemBinding(FrameLayout rootView, AppCompatTextView textOne,
      AppCompatTextView textTwo, AppCompatTextView textThree,
      AppCompatTextView textFour, AppCompatImageView image) {
    this.rootView = rootView;
    this.image = image;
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
