package app.store.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The root itself is a text view; pickUpNum is the same view, found by its id.
 */
public final class ItemPickupNumberBinding implements ViewBinding {
  public final AppCompatTextView rootView;

  public final AppCompatTextView pickUpNum;

  /**
   * Both arguments share a type, so the root must come first.
   */
  public ItemPickupNumberBinding(AppCompatTextView rootView, AppCompatTextView pickUpNum) {
    // Nothing checks that the two arguments are one view; each is stored as passed.
    this.rootView = rootView;
    this.pickUpNum = pickUpNum;
  }

  @Override
  public View getRoot() {
    // A text view, so it cannot host children.
    return rootView;
  }
}
