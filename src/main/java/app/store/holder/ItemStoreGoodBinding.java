package app.store.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Toolbar-style item with six texts, an image, an icon, two image buttons and a container.
 */
public final class ItemStoreGoodBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView textFive;

  public final AppCompatTextView textFour;

  public final AppCompatTextView textOne;

  public final AppCompatImageView icon;

  public final AppCompatTextView textThree;

  public final ShapeableImageView image;

  public final AppCompatTextView textSix;

  public final AppCompatImageButton menuButton;

  public final LinearLayoutCompat container;

  public final AppCompatTextView textTwo;

  public final AppCompatImageButton closeButton;

  /**
   * Argument order does not follow text numbering: five and four come first, then one, three, six
   * and two. Six parameters share the text type, so a misordered call compiles yet binds the wrong
   * texts. menuButton precedes closeButton, and the icon is last.
   */
  public ItemStoreGoodBinding(ConstraintLayout rootView,
      AppCompatTextView textFive, AppCompatTextView textFour,
      ShapeableImageView image, AppCompatImageButton menuButton,
      AppCompatTextView textOne, AppCompatTextView textThree,
      AppCompatTextView textSix, AppCompatImageButton closeButton,
      AppCompatTextView textTwo, LinearLayoutCompat container,
      AppCompatImageView icon) {
    this.rootView = rootView;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textOne = textOne;
    this.icon = icon;
    this.textThree = textThree;
    this.image = image;
    this.textSix = textSix;
    this.menuButton = menuButton;
    this.container = container;
    this.textTwo = textTwo;
    this.closeButton = closeButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
