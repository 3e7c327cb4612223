/*
 * Holds a text and a recycler view inside a frame layout root.
 */
package app.store.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FrameListBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final RecyclerView list;

  public final AppCompatTextView text;

  /**
   * text comes before list here; their types differ, so a reversed call will not compile.
   */
  public FrameListBinding(FrameLayout rootView, AppCompatTextView text, RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
