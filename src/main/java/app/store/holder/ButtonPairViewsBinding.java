/*
 * Holds a confirm/cancel button pair with two texts under a constraint layout root. Of nine
 * constructor parameters, five references are kept and four are accepted only to be dropped.
 */
package app.store.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonPairViewsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton cancel;

  public final AppCompatButton confirm;

  public final AppCompatTextView confirmText;

  public final AppCompatTextView tipsText;

  /**
   * divider, divider2, titleImage and whiteSpace are dropped; tipsText comes after two discarded
   * views, so shifting one position would bind the wrong text.
   */
  public ButtonPairViewsBinding(ConstraintLayout rootView,
      AppCompatButton cancel, AppCompatButton confirm,
      AppCompatTextView confirmText, View divider, View divider2,
      AppCompatTextView tipsText, AppCompatImageView titleImage,
      View whiteSpace) {
    // cancel and confirm share a type, so their argument order decides which field becomes which
    // button.
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.confirmText = confirmText;
    this.tipsText = tipsText;
  }

  /**
   * Returns the root layout; dropped views such as the dividers can be reached only by searching
   * from this root.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
