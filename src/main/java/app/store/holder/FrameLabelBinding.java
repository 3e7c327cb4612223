/*
 * Holds a group label text and a divider view inside a frame layout root.
 */
package app.store.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class FrameLabelBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * Kept as a plain View, so a caller can change its visibility or size but gets no text methods.
   */
  public final View line;

  public final AppCompatTextView group;

  /**
   * group is passed before the line, the reverse of field order.
   */
  public FrameLabelBinding(FrameLayout rootView, AppCompatTextView group, View line) {
    this.rootView = rootView;
    this.line = line;
    this.group = group;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
