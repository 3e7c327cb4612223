package app.store.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Item with a checkbox, an image and three labels under a constraint-layout root.
 */
public final class CheckableImageItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatCheckBox checkBox;

  public final ShapeableImageView image;

  public final AppCompatTextView labelOne;

  public final AppCompatTextView labelThree;

  public final AppCompatTextView labelTwo;

  /**
   * Labels are passed in order one, two, three though the fields are declared one, three, two; all
   * six arguments are kept.
   */
  public CheckableImageItemBinding(ConstraintLayout rootView,
      AppCompatCheckBox checkBox, ShapeableImageView image,
      AppCompatTextView labelOne, AppCompatTextView labelTwo,
      AppCompatTextView labelThree) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.image = image;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
