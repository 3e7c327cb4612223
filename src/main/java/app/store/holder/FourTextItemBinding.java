/*
 * Holds a row of four texts under a constraint layout root, each stored as a public final field.
 */
package app.store.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FourTextItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView price;

  public final AppCompatTextView box;

  public final AppCompatTextView number;

  public final AppCompatTextView name;

  /**
   * Texts are passed as box, name, number, price; field declaration order differs and does not
   * affect assignment.
   */
  public FourTextItemBinding(ConstraintLayout rootView,
      AppCompatTextView box, AppCompatTextView name,
      AppCompatTextView number, AppCompatTextView price) {
    this.rootView = rootView;
    // All four parameters share a type, so positions box, name, number, price alone decide the
    // mapping; for example, passing price second would show the price where the name belongs.
    this.price = price;
    this.box = box;
    this.number = number;
    this.name = name;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
