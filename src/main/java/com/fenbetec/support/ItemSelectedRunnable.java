/*
 * When run, reports the wheel's current item to its selection listener; WheelHandler checks that
 * the listener is non-null before posting this.
 */
package com.fenbetec.support;

import com.contrarywind.view.WheelView;

public class ItemSelectedRunnable implements Runnable {
  public final WheelView wheelView;

  public ItemSelectedRunnable(WheelView wheelView) {
    this.wheelView = wheelView;
  }

  @Override
  public void run() {
    wheelView.onItemSelectedListener.onItemSelected(wheelView.getCurrentItem());
  }
}
