package app.store.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a titled list; the root is a linear layout.
 */
public final class CardListBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final RecyclerView list;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  /**
   * extra1 and extra2 are accepted but not stored. Title and subtitle share a type, so their order
   * matters.
   */
  public CardListBinding(LinearLayoutCompat rootView, LinearLayoutCompat extra1,
      CardView extra2, AppCompatTextView titleText,
      AppCompatTextView subtitleText, RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
