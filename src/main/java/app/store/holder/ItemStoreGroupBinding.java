package app.store.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds a frame with a text label and a separator view.
 */
public final class ItemStoreGroupBinding implements androidx.viewbinding.ViewBinding {
  public final FrameLayout root;

  public final AppCompatTextView label;

  public final View separator;

  public ItemStoreGroupBinding(FrameLayout root, AppCompatTextView label,
      View separator) {
    this.root = root;
    this.label = label;
    this.separator = separator;
  }

  /**
   * Returns the root frame that holds the label and separator.
   */
  @Override
  public View getRoot() {
    return root;
  }
}
