package app.store.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/**
 * The root is itself a button, with a second button kept as buttonOne.
 */
public final class TwoButtonBinding implements ViewBinding {
  public final AppCompatButton rootView;

  public final AppCompatButton buttonOne;

  /**
   * Both arguments are buttons, so the root must come first.
   */
  public TwoButtonBinding(AppCompatButton rootView, AppCompatButton buttonOne) {
    this.rootView = rootView;
    this.buttonOne = buttonOne;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
