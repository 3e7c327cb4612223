/*
 * Holds a confirm button, a recycler view and four texts for an order or coupon panel under a
 * constraint layout root; every argument is stored as given.
 */
package app.store.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ButtonRecyclerItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton confirm;

  public final AppCompatTextView ticketNoUse;

  public final RecyclerView recycleView;

  public final AppCompatTextView coupons;

  public final AppCompatTextView orderAmount;

  public final AppCompatTextView tips;

  /**
   * ticketNoUse, coupons, orderAmount and tips all share a type, so only their position in the
   * call separates them; swapping two still compiles but shows data in the wrong text.
   */
  public ButtonRecyclerItemBinding(ConstraintLayout rootView,
      AppCompatButton confirm, AppCompatTextView ticketNoUse, RecyclerView recycleView,
      AppCompatTextView coupons, AppCompatTextView orderAmount,
      AppCompatTextView tips) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.ticketNoUse = ticketNoUse;
    this.recycleView = recycleView;
    this.coupons = coupons;
    this.orderAmount = orderAmount;
    this.tips = tips;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
