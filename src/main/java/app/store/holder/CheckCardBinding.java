/*
 * Holds a checkable card: a check box, a text, a linear layout, an image and a card view, all
 * under a constraint layout root. Five views are kept and one image argument is dropped.
 */
package app.store.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CheckCardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatCheckBox checkBox;

  public final CardView card;

  public final AppCompatImageView imageOne;

  public final LinearLayoutCompat layout;

  public final AppCompatTextView text;

  /**
   * checkIcon and imageOne share a type; checkIcon comes first and is dropped, so swapping them
   * would bind the wrong image.
   */
  public CheckCardBinding(ConstraintLayout rootView, AppCompatCheckBox checkBox,
      AppCompatTextView text, LinearLayoutCompat layout,
      AppCompatImageView checkIcon, AppCompatImageView imageOne,
      CardView card) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    // card comes last in the parameter list but is stored here; since its type is unique, a
    // misplaced card argument would fail to compile.
    this.card = card;
    this.imageOne = imageOne;
    this.layout = layout;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
