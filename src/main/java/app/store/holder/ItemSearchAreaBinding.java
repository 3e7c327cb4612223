package app.store.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is itself a text view; areaText is the same view, found by its id.
 */
public final class ItemSearchAreaBinding implements ViewBinding {
  public final AppCompatTextView rootView;

  public final AppCompatTextView areaText;

  /**
   * Both arguments share a type, so the root must come first.
   */
  public ItemSearchAreaBinding(AppCompatTextView rootView, AppCompatTextView areaText) {
    // Nothing checks that both arguments are one view; each is stored as passed.
    this.rootView = rootView;
    this.areaText = areaText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
