/*
 * View-binding holder for a list item: a FrameLayout root with a group label and a line view, all
 * supplied by the caller and exposed unchanged.
 */
package app.store.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

public final class ItemStoreGroupBinding implements androidx.viewbinding.ViewBinding {
  public final FrameLayout root;

  public final AppCompatTextView group;

  public final View line;

  public ItemStoreGroupBinding(FrameLayout root, AppCompatTextView group,
      View line) {
    this.root = root;
    this.group = group;
    this.line = line;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
