package app.store.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Holds a horizontal layout with a left and a right text view.
 */
public final class LinearTextBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayoutCompat root;

  public final AppCompatTextView leftText;

  public final AppCompatTextView rightText;

  public LinearTextBinding(LinearLayoutCompat root, AppCompatTextView leftText,
      AppCompatTextView rightText) {
    this.root = root;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  /**
   * Returns the root layout holding both text views.
   */
  @Override
  public View getRoot() {
    return root;
  }
}
