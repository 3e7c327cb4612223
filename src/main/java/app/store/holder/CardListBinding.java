/*
 * Holds a recycler view and two texts under a linear layout root; two card containers are passed
 * in but not kept.
 */
package app.store.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CardListBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final RecyclerView recycleView;

  public final AppCompatTextView coupons;

  public final AppCompatTextView invalid;

  /**
   * cardView and cardView1 are accepted but not stored. coupons and invalid share a type, so their
   * order matters.
   */
  public CardListBinding(LinearLayoutCompat rootView, LinearLayoutCompat cardView,
      CardView cardView1, AppCompatTextView coupons,
      AppCompatTextView invalid, RecyclerView recycleView) {
    // cardView has the same type as rootView, so passing the two the other way round would make
    // getRoot return the inner card instead of the root.
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.coupons = coupons;
    this.invalid = invalid;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
