package app.store.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a titled dialog with confirm and cancel buttons. The constructor takes seven views but
 * keeps only four in fields.
 */
public final class ConstraintDialogBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout root;

  public final AppCompatButton confirmButton;

  public final AppCompatButton cancelButton;

  public final AppCompatTextView titleText;

  public ConstraintDialogBinding(ConstraintLayout root,
      AppCompatButton confirmButton, AppCompatButton cancelButton,
      AppCompatTextView titleText, View titleBg, View vertiLine,
      AppCompatImageView titleIcon) {
    this.root = root;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
  }

  /**
   * Returns the root constraint layout, which holds every view passed to the constructor.
   */
  @Override
  public View getRoot() {
    return root;
  }
}
