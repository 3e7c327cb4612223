/*
 * Holds an item card made of a shaped image and four texts under a constraint layout root, kept as
 * public final fields.
 */
package app.store.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class CardImageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ShapeableImageView icon;

  public final AppCompatTextView name;

  public final AppCompatTextView number;

  public final AppCompatTextView position;

  public final AppCompatTextView price;

  /**
   * name, number, position and price share a type and are matched by position only, so reordering
   * them compiles yet binds the wrong text.
   */
  public CardImageBinding(ConstraintLayout rootView, ShapeableImageView icon,
      AppCompatTextView name, AppCompatTextView number,
      AppCompatTextView position, AppCompatTextView price) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.number = number;
    this.position = position;
    this.price = price;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
