package app.store.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Two buttons with a text and a divider under a constraint-layout root.
 */
public final class ButtonPairBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton cancel;

  public final AppCompatButton confirm;

  public final View divider2;

  public final AppCompatTextView confirmText;

  /**
   * Three plain View parameters come in a row; only the middle one is kept, as divider2, while
   * divider, titleImage and whiteSpace are dropped.
   */
  public ButtonPairBinding(ConstraintLayout rootView, AppCompatButton cancel,
      AppCompatButton confirm, AppCompatTextView confirmText, View divider,
      View divider2, AppCompatImageView titleImage, View whiteSpace) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.divider2 = divider2;
    this.confirmText = confirmText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
