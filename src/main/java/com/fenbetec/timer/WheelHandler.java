/*
 * Handler bound to the creating thread's looper that turns the wheel's message codes into view
 * work. 1000 redraws, 2000 settles the wheel through smoothScroll, and 3000 posts the selection
 * callback 200 ms later when a listener is set.
 */
package com.fenbetec.timer;

import android.os.Handler;
import android.os.Message;

import com.fenbetec.support.ItemSelectedRunnable;

import com.contrarywind.view.WheelView;

public final class WheelHandler extends Handler {

  public final WheelView wheelView;

  public WheelHandler(WheelView wheelView) {
    this.wheelView = wheelView;
  }

  @Override
  public final void handleMessage(Message msg) {
    switch (msg.what) {
      case 1000:
        wheelView.invalidate();
        break;
      case 2000:
        wheelView.smoothScroll(WheelView.ACTION.FLING);
        break;
      case 3000:
        if (wheelView.onItemSelectedListener != null) {
          wheelView.postDelayed(new ItemSelectedRunnable(wheelView), 200L);
        }
        break;
    }
  }
}
