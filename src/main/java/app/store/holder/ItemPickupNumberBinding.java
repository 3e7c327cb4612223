package app.store.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The root itself is a text view, with one more text view alongside it.
 */
public final class ItemPickupNumberBinding implements ViewBinding {
  public final AppCompatTextView rootView;

  public final AppCompatTextView subtitleText;

  /**
   * Both arguments share a type, so the root must come first.
   */
  public ItemPickupNumberBinding(AppCompatTextView rootView, AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
