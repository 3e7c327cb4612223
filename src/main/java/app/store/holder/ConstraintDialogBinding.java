/*
 * View-binding holder for a dialog layout with a ConstraintLayout root, giving typed access to its
 * cancel and confirm buttons and its confirmation text.
 */
package app.store.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintDialogBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout root;

  public final AppCompatButton cancel;

  public final AppCompatButton confirm;

  public final AppCompatTextView confirmText;

  public ConstraintDialogBinding(ConstraintLayout root,
      AppCompatButton cancel, AppCompatButton confirm,
      AppCompatTextView confirmText, View divider, View divider2,
      AppCompatImageView titleImage) {
    this.root = root;
    this.cancel = cancel;
    this.confirm = confirm;
    this.confirmText = confirmText;
  }

  /**
   * Returns the same ConstraintLayout given to the constructor, which is the layout's outermost
   * view, as ViewBinding requires.
   */
  @Override
  public View getRoot() {
    return root;
  }
}
