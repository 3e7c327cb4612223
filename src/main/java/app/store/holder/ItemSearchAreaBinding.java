package app.store.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is itself a text view, with a second text view kept as textOne.
 */
public final class ItemSearchAreaBinding implements ViewBinding {
  public final AppCompatTextView rootView;

  public final AppCompatTextView textOne;

  /**
   * Both arguments share a type, so the root must come first.
   */
  public ItemSearchAreaBinding(AppCompatTextView rootView, AppCompatTextView textOne) {
    this.rootView = rootView;
    this.textOne = textOne;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
