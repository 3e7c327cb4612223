package app.store.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Labelled frame with a divider view.
 */
public final class FrameLabelBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final View divider;

  public final AppCompatTextView text;

  /**
   * Text is passed before the divider, the reverse of field order.
   */
  public FrameLabelBinding(FrameLayout rootView, AppCompatTextView text, View divider) {
    this.rootView = rootView;
    this.divider = divider;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
