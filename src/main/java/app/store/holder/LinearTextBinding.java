/*
 * View-binding holder for a LinearLayoutCompat with two text views, area and store. The
 * constructor only stores the given views, and getRoot returns the layout.
 */
package app.store.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class LinearTextBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayoutCompat root;

  public final AppCompatTextView area;

  public final AppCompatTextView store;

  public LinearTextBinding(LinearLayoutCompat root, AppCompatTextView area,
      AppCompatTextView store) {
    this.root = root;
    this.area = area;
    this.store = store;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
