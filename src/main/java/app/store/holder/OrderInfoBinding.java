/*
 * Holds the views of one order card, found once, so the code that fills the card can set its
 * status, amounts, goods list, number and time without searching the view tree again. The
 * constructor only stores the references, and getRoot returns the root by which the card is
 * attached.
 */
package app.store.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * One order card of today's orders: status, goods list, amounts with their discount rows, and the
 * order number and time, under a linear-layout root.
 */
public final class OrderInfoBinding implements ViewBinding {
  /**
   * The card's outermost view, and the one getRoot returns.
   */
  public final LinearLayoutCompat rootView;

  public final AppCompatTextView discountAmount;

  public final AppCompatTextView fullReduAmount;

  public final LinearLayoutCompat fullReduLayout;

  public final AppCompatTextView orderAmount;

  public final AppCompatTextView orderNum;

  public final AppCompatTextView orderStatus;

  public final AppCompatTextView orderTime;

  public final AppCompatTextView orderType;

  public final AppCompatTextView payChannelAmount;

  public final LinearLayoutCompat payChannelLayout;

  public final AppCompatTextView randReduAmount;

  public final LinearLayoutCompat randReduLayout;

  public final AppCompatTextView realAmount;

  /**
   * The goods list. Like any RecyclerView, it shows nothing until its user gives it an adapter and
   * a layout manager.
   */
  public final RecyclerView recycleView;

  public final AppCompatTextView redEnveAmount;

  public final LinearLayoutCompat redEnveLayout;

  /**
   * Views come in id order; goodsTitleLayout and orderAmountLayout are accepted but not stored.
   */
  public OrderInfoBinding(LinearLayoutCompat rootView, AppCompatTextView discountAmount,
      AppCompatTextView fullReduAmount, LinearLayoutCompat fullReduLayout,
      LinearLayoutCompat goodsTitleLayout, AppCompatTextView orderAmount,
      LinearLayoutCompat orderAmountLayout, AppCompatTextView orderNum,
      AppCompatTextView orderStatus, AppCompatTextView orderTime, AppCompatTextView orderType,
      AppCompatTextView payChannelAmount, LinearLayoutCompat payChannelLayout,
      AppCompatTextView randReduAmount, LinearLayoutCompat randReduLayout,
      AppCompatTextView realAmount, RecyclerView recycleView, AppCompatTextView redEnveAmount,
      LinearLayoutCompat redEnveLayout) {
    // Stores each reference as given, with no null checks, so a null view fails only when it is
    // first used.
    this.rootView = rootView;
    this.discountAmount = discountAmount;
    this.fullReduAmount = fullReduAmount;
    this.fullReduLayout = fullReduLayout;
    this.orderAmount = orderAmount;
    this.orderNum = orderNum;
    this.orderStatus = orderStatus;
    this.orderTime = orderTime;
    this.orderType = orderType;
    this.payChannelAmount = payChannelAmount;
    this.payChannelLayout = payChannelLayout;
    this.randReduAmount = randReduAmount;
    this.randReduLayout = randReduLayout;
    this.realAmount = realAmount;
    this.recycleView = recycleView;
    this.redEnveAmount = redEnveAmount;
    this.redEnveLayout = redEnveLayout;
  }

  /**
   * Always returns the rootView passed to the constructor, since the field is final.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
