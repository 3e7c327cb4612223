package app.store.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Titled list with two icons and three texts under a linear-layout root.
 */
public final class IconTextListBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final AppCompatImageView iconOne;

  public final AppCompatImageView iconTwo;

  public final RecyclerView list;

  public final AppCompatTextView subtitle;

  public final AppCompatTextView textOne;

  public final AppCompatTextView textThree;

  public final AppCompatTextView textTwo;

  public final AppCompatTextView title;

  /**
   * extra1, a nested linear layout, is not stored. Both icons share a type, as do the five texts,
   * so argument order must match the layout order.
   */
  public IconTextListBinding(LinearLayoutCompat rootView,
      AppCompatTextView title, LinearLayoutCompat extra1,
      AppCompatTextView subtitle, AppCompatImageView iconOne,
      AppCompatImageView iconTwo, AppCompatTextView textOne,
      AppCompatTextView textTwo, AppCompatTextView textThree,
      RecyclerView list) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.list = list;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
