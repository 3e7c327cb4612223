/*
 * Holds the single text of a loading dialog together with its linear layout root.
 */
package app.store.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class DialogLoadingBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final AppCompatTextView textView;

  /**
   * Both views are stored as given; neither is checked, so a null text fails only when it is first
   * used.
   */
  public DialogLoadingBinding(LinearLayoutCompat rootView, AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
