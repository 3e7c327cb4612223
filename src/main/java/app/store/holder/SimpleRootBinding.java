/*
 * Wraps a constraint layout root as a view binding that exposes no children, so callers must
 * search from the root for any inner view.
 */
package app.store.holder;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SimpleRootBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public SimpleRootBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
